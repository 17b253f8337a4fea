/*
 * Carries the single required navigation argument of the modify-id screen, the operation type, and
 * rebuilds it from a Bundle. fromBundle rejects a missing key, a null value or an operation type
 * class that is neither Parcelable nor Serializable, so an instance it builds always holds a
 * non-null type.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CDModifyIdScreenArgs (

    val operationType : CDModifyIdOperationType

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CDModifyIdScreenArgs {
            // Set before reading so the bundle can unmarshal the stored value with this app's
            // classes.
            bundle.classLoader = CDModifyIdScreenArgs::class.java.classLoader
            val __operationType : CDModifyIdOperationType?
            if (bundle.containsKey("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java)) {
                    // Enum classes are Serializable on the JVM, so an enum operation type passes
                    // this check.
                    __operationType = bundle.get("operationType") as CDModifyIdOperationType?
                } else {
                    throw UnsupportedOperationException(CDModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return CDModifyIdScreenArgs(__operationType)
        }
    }
}
