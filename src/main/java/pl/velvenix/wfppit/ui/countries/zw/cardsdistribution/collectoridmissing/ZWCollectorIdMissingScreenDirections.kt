/*
 * Navigation actions from the collector-id-missing screen, one to add a witness and one to add or
 * edit an ID, each carrying the shared ZWCardsTeldaTixData. Each arguments getter builds a new
 * Bundle on every read. It stores Parcelable values with putParcelable and Serializable ones with
 * putSerializable, and throws UnsupportedOperationException for a type that is neither. The keys
 * must match the ones the destination argument classes read.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWCollectorIdMissingScreenDirections private constructor() {
  public companion object

  public data class ShowZWAddWitnessScreen(
    public val zwCardsTeldaTixData: ZWCardsTeldaTixData,
  ) : NavDirections {
    public override val actionId: Int = R.id.showZWAddWitnessScreen

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable under "zwCardsTeldaTixData".
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
        } else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Adds an operation type to the flow data; callers that omit it get ADD.
   */
  public data class ShowZWAddEditIdScreen(
    public val zwCardsTeldaTixData: ZWCardsTeldaTixData,
    public val operationType: ZWAddEditIdOperationType = ZWAddEditIdOperationType.ADD,
  ) : NavDirections {
    public override val actionId: Int = R.id.showZWAddEditIdScreen

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The data is written first, under the same key that
        // ZWCollectorIdMissingScreenArgs.fromBundle reads, and the same
        // Parcelable-before-Serializable order applies.
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
        } else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // operationType is always written under "operationType", even when it equals the default.
        // An enum type takes the putSerializable branch, since java.lang.Enum implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ZWAddEditIdOperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWAddEditIdOperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(ZWAddEditIdOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
