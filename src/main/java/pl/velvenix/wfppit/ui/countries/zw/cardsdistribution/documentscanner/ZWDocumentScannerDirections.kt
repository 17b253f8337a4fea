/*
 * Builds the navigation action that leads from the document scanner to the card verification
 * screen. The companion factory wraps the flow data in ShowZWCardVerificationScreen. Each read of
 * its arguments builds a new Bundle holding that data under the key "zwCardsTeldaTixData".
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWDocumentScannerDirections private constructor() {
  data class ShowZWCardVerificationScreen(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showZWCardVerificationScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()

        // The branch is chosen from the data class's runtime type, and Parcelable is checked
        // before Serializable. If the type is neither, reading arguments throws, and navigation
        // does not happen.
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putSerializable("zwCardsTeldaTixData",
              this.zwCardsTeldaTixData as Serializable)
        } else {
            throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }

        return result
      }
  }

  companion object {
    fun showZWCardVerificationScreenAction(zwCardsTeldaTixData: ZWCardsTeldaTixData): NavDirections =
      ShowZWCardVerificationScreen(zwCardsTeldaTixData)
  }
}
