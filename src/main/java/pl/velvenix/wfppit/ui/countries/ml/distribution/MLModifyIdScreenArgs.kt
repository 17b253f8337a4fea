/*
 * Rebuilds the ML ID modification screen's navigation arguments from a Bundle. A non-null
 * operationType entry is required, and there is no default to fall back on.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MLModifyIdScreenArgs(val operationType: MLModifyIdOperationType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MLModifyIdScreenArgs {
            // Uses this class's loader so that a Parcelable operationType can be unmarshalled.
            bundle.classLoader = MLModifyIdScreenArgs::class.java.classLoader
            var operationType: MLModifyIdOperationType
            if (bundle.containsKey("operationType")) {
                // An enum type passes as Serializable. Any other type must implement Parcelable or
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(MLModifyIdOperationType::class.java) || 
                    Serializable::class.java.isAssignableFrom(MLModifyIdOperationType::class.java)) {
                    // A key that is present but holds null is rejected, as a missing key is.
                    operationType = bundle.get("operationType") as MLModifyIdOperationType? ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(MLModifyIdOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            return MLModifyIdScreenArgs(operationType)
        }
    }
}
