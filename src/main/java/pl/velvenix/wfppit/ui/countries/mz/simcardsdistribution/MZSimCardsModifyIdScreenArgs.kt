/*
 * Rebuilds the modify-id screen's arguments from a navigation Bundle, the reverse of
 * ShowMZSimCardsModifyIdScreen.arguments, and throws rather than returning a partial result.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MZSimCardsModifyIdScreenArgs(
    val operationType: MZSimCardsModifyIdOperationType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MZSimCardsModifyIdScreenArgs {
            // Sets the class loader before any read, so a stored Parcelable or Serializable value
            // can be resolved to this app's own types.
            bundle.classLoader = MZSimCardsModifyIdScreenArgs::class.java.classLoader
            if (!bundle.containsKey("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MZSimCardsModifyIdOperationType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MZSimCardsModifyIdOperationType::class.java)
            ) {
                throw UnsupportedOperationException(
                    MZSimCardsModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but mapped to null passes the containsKey check and is
            // rejected here. A non-null value of another type throws ClassCastException from the
            // cast.
            val operationType = bundle["operationType"] as MZSimCardsModifyIdOperationType?
                ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
            return MZSimCardsModifyIdScreenArgs(operationType)
        }
    }
}
