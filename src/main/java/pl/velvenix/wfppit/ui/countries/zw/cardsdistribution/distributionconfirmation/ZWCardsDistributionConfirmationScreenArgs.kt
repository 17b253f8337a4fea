/*
 * Rebuilds the screen's single required argument from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException when the argument type is neither Parcelable nor Serializable, and
 * it checks this on the class itself, not on the stored value.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWCardsDistributionConfirmationScreenArgs(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWCardsDistributionConfirmationScreenArgs {
            // The class loader is set before reading so that the app's own Parcelable type can be
            // unmarshalled by get.
            bundle.classLoader = ZWCardsDistributionConfirmationScreenArgs::class.java.classLoader
            val __zwCardsTeldaTixData : ZWCardsTeldaTixData?
            if (bundle.containsKey("zwCardsTeldaTixData")) {
                if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    __zwCardsTeldaTixData =
                        bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
                } else {
                    throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__zwCardsTeldaTixData == null) {
                    throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return ZWCardsDistributionConfirmationScreenArgs(__zwCardsTeldaTixData)
        }
    }
}
