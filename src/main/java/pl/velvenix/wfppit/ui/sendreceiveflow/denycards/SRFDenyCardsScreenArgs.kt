/*
 * Rebuilds the deny screen's single required argument, a Box, from a navigation Bundle, and throws
 * rather than return an object without one.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.domain.model.Box

data class SRFDenyCardsScreenArgs(
    val box: Box
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SRFDenyCardsScreenArgs {
            // The bundle uses this class's loader so it can rebuild the Box stored under the key
            // box.
            bundle.classLoader = SRFDenyCardsScreenArgs::class.java.classLoader
            val __box : Box?
            if (bundle.containsKey("box")) {
                // Box must be Parcelable or Serializable to be read from a Bundle; otherwise an
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(Box::class.java) ||
                            Serializable::class.java.isAssignableFrom(Box::class.java)) {
                    __box = bundle.get("box") as Box?
                } else {
                    throw UnsupportedOperationException(Box::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected, just as a missing key is below,
                // since box is non-null.
                if(__box == null) {
                    throw IllegalArgumentException("Argument \"box\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"box\" is missing and does not have an android:defaultValue")
            }
            return SRFDenyCardsScreenArgs(__box)
        }
    }
}
