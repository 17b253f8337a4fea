/*
 * Reads the cards distribution flow data for the verification success screen out of a navigation
 * argument bundle, and rejects a missing or null value.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWCardVerificationSuccessScreenArgs(
        val zwCardsTeldaTixData: ZWCardsTeldaTixData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ZWCardVerificationSuccessScreenArgs {
            // The bundle gets this class's class loader so that the flow data class can be found
            // when the stored value is read.
            __bundle.setClassLoader(ZWCardVerificationSuccessScreenArgs::class.java.getClassLoader())
            val __zwCardsTeldaTixData : ZWCardsTeldaTixData?
            if (__bundle.containsKey("zwCardsTeldaTixData")) {
                // Reading is allowed only when the type is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    __zwCardsTeldaTixData = __bundle.get("zwCardsTeldaTixData") as
                            ZWCardsTeldaTixData?
                } else {
                    throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, as is an absent key below,
                // since the argument has no default.
                if (__zwCardsTeldaTixData == null) {
                    throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return ZWCardVerificationSuccessScreenArgs(__zwCardsTeldaTixData)
        }
    }
}
