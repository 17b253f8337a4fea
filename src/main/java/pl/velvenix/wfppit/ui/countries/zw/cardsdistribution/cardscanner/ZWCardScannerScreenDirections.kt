/*
 * Builds the navigation action from the scanner screen to the verification success screen. It
 * packs the flow data into a Bundle under the same key that ZWCardScannerScreenArgs.fromBundle
 * reads.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWCardScannerScreenDirections private constructor() {
  data class ShowZWVerificationSuccessScreen(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData,
  ) : NavDirections {
    override val actionId: Int = R.id.showZWVerificationSuccessScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
        } else {
          // Reached only when the type implements neither interface, so every read of arguments
          // then throws.
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The private constructor leaves this factory as the entry point for building the action.
     */
    fun showZWVerificationSuccessScreen(zwCardsTeldaTixData: ZWCardsTeldaTixData):
        NavDirections = ShowZWVerificationSuccessScreen(zwCardsTeldaTixData)
  }
}
