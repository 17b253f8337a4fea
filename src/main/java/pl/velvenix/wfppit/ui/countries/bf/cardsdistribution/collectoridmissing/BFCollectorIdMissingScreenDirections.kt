/*
 * Builds the navigation actions that leave the collector-ID-missing screen. Each action class
 * pairs a destination action id with a Bundle of its arguments. That Bundle is built anew on every
 * read of arguments. The companion factories return the actions typed as NavDirections. Each value
 * is stored as Parcelable if its type implements that, otherwise as Serializable, and otherwise an
 * exception is thrown.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/**
 * The private constructor leaves only the nested classes and companion factories for use.
 */
class BFCollectorIdMissingScreenDirections private constructor() {
  /**
   * Carries only the flow data to the add-witness destination.
   */
  data class ShowBFAddWitnessScreen(
    val bfCardsTeldaTixData: BFCardsTeldaTixData
  ) : NavDirections {
    override val actionId: Int get() = R.id.showBFAddWitnessScreen

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
        result.putParcelable("bfCardsTeldaTixData",
            this.bfCardsTeldaTixData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java))
          {
        result.putSerializable("bfCardsTeldaTixData",
            this.bfCardsTeldaTixData as Serializable)
      } else {
        throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Adds an operation type, which defaults to ADD so callers may leave it out.
   */
  data class ShowBFAddEditIdScreen(
    val bfCardsTeldaTixData: BFCardsTeldaTixData,
    val operationType: BFAddEditIdOperationType = BFAddEditIdOperationType.ADD
  ) : NavDirections {
    override val actionId: Int get() = R.id.showBFAddEditIdScreen

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
        result.putParcelable("bfCardsTeldaTixData",
            this.bfCardsTeldaTixData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java))
          {
        result.putSerializable("bfCardsTeldaTixData",
            this.bfCardsTeldaTixData as Serializable)
      } else {
        throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // operationType goes through the same Parcelable-then-Serializable check under its own key.
      // An enum without Parcelable lands in the Serializable branch, since every Java enum is
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(BFAddEditIdOperationType::class.java)) {
        result.putParcelable("operationType", this.operationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BFAddEditIdOperationType::class.java)) {
        result.putSerializable("operationType", this.operationType as Serializable)
      } else {
        throw UnsupportedOperationException(BFAddEditIdOperationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Both factories hide the concrete classes behind NavDirections; this one keeps ADD when no
     * type is passed.
     */
    fun showBFAddEditIdScreen(
      bfCardsTeldaTixData: BFCardsTeldaTixData,
      operationType: BFAddEditIdOperationType = BFAddEditIdOperationType.ADD
    ): NavDirections = ShowBFAddEditIdScreen(bfCardsTeldaTixData, operationType)

    fun showBFAddWitnessScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
        ShowBFAddWitnessScreen(bfCardsTeldaTixData)
  }
}
