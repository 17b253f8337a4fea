/*
 * Reads the modify-id screen's one required argument, the operation type, back out of a navigation
 * Bundle. fromBundle sets the bundle's class loader so a stored Parcelable or Serializable value
 * can be read back, then throws IllegalArgumentException when the key is absent or holds null, and
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

data class TDModifyIdScreenArgs(
    val operationType: TDModifyIdOperationType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TDModifyIdScreenArgs {
            bundle.classLoader = TDModifyIdScreenArgs::class.java.classLoader
            val __operationType : TDModifyIdOperationType?
            if (bundle.containsKey("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(TDModifyIdOperationType::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(TDModifyIdOperationType::class.java)) {
                    // The key must match the one ShowTDModifyIdScreenAction writes into its
                    // arguments Bundle.
                    __operationType = bundle.get("operationType") as TDModifyIdOperationType?
                    if (__operationType == null) {
                        throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TDModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            return TDModifyIdScreenArgs(__operationType)
        }
    }
}
