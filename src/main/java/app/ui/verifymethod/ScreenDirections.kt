/*
 * Navigation actions that send an optional BFCardsTeldaTixData to the BF personal id scanner or
 * the BF household scanner destination. Each class pairs a fixed action id with a Bundle that is
 * rebuilt on every read of arguments. Equality and hashing use only the payload, so two actions of
 * the same class with equal data are interchangeable.
 */
package app.ui.verifymethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class ScreenDirections {
   class ShowPersonalIdScannerAction(
      val bfCardsTeldaTixData: BFCardsTeldaTixData? = null
   ) : NavDirections {
      override val actionId = R.id.showBFPersonalIdScannerScreen

      override val arguments: Bundle
         get() {
            val result = Bundle()
            // The check is on the declared class, not on the value, so the branch is the same for
            // every call. A null payload is still stored under the key, as null. If the class is
            // neither Parcelable nor Serializable, the Bundle comes back empty.
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
               result.putParcelable("bfCardsTeldaTixData",
                  this.bfCardsTeldaTixData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
               result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable?)
            }

            return result
         }

      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is ScreenDirections.ShowPersonalIdScannerAction) return false

         if (bfCardsTeldaTixData != other.bfCardsTeldaTixData) return false

         return true
      }

      /**
       * This matches equals: equal payloads hash alike, and a null payload hashes to 0.
       */
      override fun hashCode(): Int = bfCardsTeldaTixData?.hashCode() ?: 0

      override fun toString(): String = "ShowBFPersonalIdScannerScreen(bfCardsTeldaTixData=$bfCardsTeldaTixData)"
   }

   class ShowHouseholdScannerAction(val bfCardsTeldaTixData: BFCardsTeldaTixData? = null) : NavDirections {
      override val actionId = R.id.showBFHouseholdScannerScreen

      override val arguments: Bundle
         get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
               // This uses the same "bfCardsTeldaTixData" key and the same
               // Parcelable-then-Serializable choice as ShowPersonalIdScannerAction.
               result.putParcelable("bfCardsTeldaTixData", bfCardsTeldaTixData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
               result.putSerializable("bfCardsTeldaTixData", bfCardsTeldaTixData as Serializable?)
            }

            return result
         }

      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is ShowHouseholdScannerAction) return false

         if (bfCardsTeldaTixData != other.bfCardsTeldaTixData) return false

         return true
      }

      override fun hashCode(): Int = bfCardsTeldaTixData?.hashCode() ?: 0

      override fun toString(): String = "ShowBFHouseholdScannerScreen(bfCardsTeldaTixData=$bfCardsTeldaTixData)"
   }

   companion object
}
