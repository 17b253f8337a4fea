/*
 * Rebuilds the box details screen's navigation arguments from a Bundle and insists on a non-null
 * "box" entry. fromBundle sets the class loader, checks that Box can be stored in a Bundle, reads
 * the value and wraps it. A missing key or a null value throws IllegalArgumentException instead of
 * returning defaults.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.domain.model.Box

data class ForDistributionBoxDetailsScreenArgs(
  val box: Box,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForDistributionBoxDetailsScreenArgs {
      // The class loader is set first so that a Box stored in the bundle can be resolved by this
      // class's loader when it is read back.
      bundle.classLoader = ForDistributionBoxDetailsScreenArgs::class.java.classLoader
      val __box : Box?
      if (!bundle.containsKey("box")) {
        throw IllegalArgumentException("Required argument \"box\" is missing and does not have an android:defaultValue")
      } else {
        // This rejects a Box type that is neither Parcelable nor Serializable before the untyped
        // bundle.get call is cast to Box.
        if (!Parcelable::class.java.isAssignableFrom(Box::class.java) &&
          !Serializable::class.java.isAssignableFrom(Box::class.java)
        ) {
          throw UnsupportedOperationException("${Box::class.java
            .name} must implement Parcelable or Serializable or must be an Enum.")
        }
        @Suppress("DEPRECATION")
        __box = bundle.get("box") as Box?
        if (__box == null) {
          throw IllegalArgumentException("Argument \"box\" is marked as non-null but was passed a null value.")
        }
      }

      return ForDistributionBoxDetailsScreenArgs(__box)
    }
  }
}
