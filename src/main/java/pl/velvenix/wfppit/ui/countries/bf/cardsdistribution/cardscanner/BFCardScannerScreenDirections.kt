/*
 * Describes the navigation from the scanner to the verification success screen, carrying the card
 * distribution data in the action's argument Bundle.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import java.io.Serializable

class BFCardScannerScreenDirections private constructor() {
  data class ShowBFVerificationSuccessScreen(
    val bfCardsTeldaTixData: BFCardsTeldaTixData,
  ) : NavDirections {
    /**
     * The navigation graph picks the destination by this action id.
     */
    override val actionId: Int get() = R.id.showBFVerificationSuccessScreen

    /**
     * Builds a new Bundle on each read; Parcelable is tried before Serializable, and a type that
     * is neither throws UnsupportedOperationException.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
        result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
      } else  if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
        result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
      } else {
        throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The view model calls this once a code matches the card.
     */
    fun showBFVerificationSuccessScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
        ShowBFVerificationSuccessScreen(bfCardsTeldaTixData)
  }
}
