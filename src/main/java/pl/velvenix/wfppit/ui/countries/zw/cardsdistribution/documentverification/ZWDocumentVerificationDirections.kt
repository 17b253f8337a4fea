/*
 * Builds the two navigation actions that leave the document verification screen: one to the
 * add/edit ID screen and one to the personal ID scanner. Each action has a fixed action id. Each
 * read of arguments builds a new Bundle, choosing putParcelable or putSerializable from the
 * argument's type. The companion object is empty, so callers construct the data classes directly,
 * as ZWDocumentVerificationScreen does.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWDocumentVerificationDirections private constructor() {
  /**
   * operationType defaults to EDIT. The screen's edit button passes only the flow data, so it
   * opens this destination in edit mode.
   */
  data class ShowZWAddEditIdScreen(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData,
    val operationType: ZWAddEditIdOperationType = ZWAddEditIdOperationType.EDIT
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showZWAddEditIdScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putSerializable("zwCardsTeldaTixData",
              this.zwCardsTeldaTixData as Serializable)
        } else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The operation type is packed with the same Parcelable-then-Serializable check. If the
        // type is an enum, the Serializable branch applies, because java.lang.Enum implements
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


  /**
   * Here the flow data is nullable with a null default. A null value is still stored under the key
   * rather than left out.
   */
  data class ShowZWPersonalIdScannerScreen(
      val zwCardsTeldaTixData: ZWCardsTeldaTixData? = null
  ) : NavDirections {
      /**
       * The id is stored once at construction rather than computed in a getter, and both give the
       * same value.
       */
      override val actionId: Int = R.id.showZWPersonalIdScannerScreen

      override val arguments: Bundle
          get() {
              val result = Bundle()

              // There is no else branch. If the type is neither Parcelable nor Serializable, the
              // bundle comes back without the key instead of throwing.
              if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                  result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable?)
              } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                  result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable?)
              }

              return result
          }
  }

  companion object
}
