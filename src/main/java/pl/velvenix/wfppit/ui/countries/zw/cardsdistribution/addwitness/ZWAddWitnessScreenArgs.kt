/*
 * Rebuilds the add-witness screen's single required argument from a navigation Bundle, and rejects
 * a missing key, a null value, or an argument type that is neither Parcelable nor Serializable.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWAddWitnessScreenArgs(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWAddWitnessScreenArgs {
            // Sets the class loader first so the bundle can unmarshal ZWCardsTeldaTixData; without
            // it, reading the value can fail to find the class.
            bundle.classLoader = ZWAddWitnessScreenArgs::class.java.classLoader
            val __zwCardsTeldaTixData : ZWCardsTeldaTixData?
            if (bundle.containsKey("zwCardsTeldaTixData")) {
                // This checks the type, not the value, so its outcome is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    __zwCardsTeldaTixData = bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
                } else {
                    throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just as a missing key is.
                if (__zwCardsTeldaTixData == null) {
                    throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return ZWAddWitnessScreenArgs(__zwCardsTeldaTixData)
        }
    }
}
