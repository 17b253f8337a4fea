/*
 * Rebuilds this screen's arguments from a Bundle by reading the flow data under the key
 * "bfCardsTeldaTixData". fromBundle throws IllegalArgumentException when the key is absent or
 * holds null. It throws UnsupportedOperationException when the type is neither Parcelable nor
 * Serializable.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

data class BFCardVerificationSuccessScreenArgs(
    val bfCardsTeldaTixData: BFCardsTeldaTixData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFCardVerificationSuccessScreenArgs {
            // Points the bundle at this class's loader so that app-defined parcelable classes can
            // be restored.
            bundle.classLoader = BFCardVerificationSuccessScreenArgs::class.java.classLoader
            val __bfCardsTeldaTixData : BFCardsTeldaTixData?
            if (bundle.containsKey("bfCardsTeldaTixData")) {
                // The type is checked before the value is read, so a type that does not qualify
                // fails even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    __bfCardsTeldaTixData = bundle.get("bfCardsTeldaTixData") as
                            BFCardsTeldaTixData?
                } else {
                    throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null counts as an error, because the property is
                // declared non-null.
                if (__bfCardsTeldaTixData == null) {
                    throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return BFCardVerificationSuccessScreenArgs(__bfCardsTeldaTixData)
        }
    }
}
