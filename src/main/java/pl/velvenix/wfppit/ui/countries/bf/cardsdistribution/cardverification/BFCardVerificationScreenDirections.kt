/*
 * Describes the navigation from verification to the card scanner: the action id together with a
 * Bundle holding the flow data under the key that the receiving screen's arguments read. The
 * bundle is built anew on each read of arguments, and the factory in the companion object is the
 * entry point used by the screen.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFCardVerificationScreenDirections private constructor() {
  data class ShowBFCardScannerScreen(
    val bfCardsTeldaTixData: pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
  ) : NavDirections {
    override val actionId: Int = R.id.showBFCardScannerScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
          result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
          result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
        } else {
          // Thrown on every read of arguments if the data type is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun showBFCardScannerScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
        ShowBFCardScannerScreen(bfCardsTeldaTixData)
  }
}
