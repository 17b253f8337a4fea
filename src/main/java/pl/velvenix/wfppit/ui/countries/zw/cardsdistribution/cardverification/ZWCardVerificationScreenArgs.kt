/*
 * Reads the verification screen's single argument from a navigation Bundle. fromBundle checks, in
 * order, that the key exists, that the type can be stored in a Bundle and that the stored value is
 * not null. It throws on the first check that fails and otherwise wraps the value.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWCardVerificationScreenArgs(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWCardVerificationScreenArgs {
            // Uses this class's loader so the Bundle can rebuild app classes stored in it.
            bundle.classLoader = ZWCardVerificationScreenArgs::class.java.classLoader
            if (!bundle.containsKey("zwCardsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) &&
                !Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)
            ) {
                throw UnsupportedOperationException("${ZWCardsTeldaTixData::class.java.name} must implement" +
                        " Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check and is caught by
            // the elvis here.
            @Suppress("UNCHECKED_CAST")
            val zwCardsTeldaTixData = bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
                ?: throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null " +
                        "but was passed a null value.")
            return ZWCardVerificationScreenArgs(zwCardsTeldaTixData)
        }
    }
}
