/*
 * Holds the required box argument for the returned details screen and rebuilds it from a
 * navigation Bundle. fromBundle accepts only a present, non-null "box" entry whose Box type is
 * Parcelable or Serializable, and throws otherwise.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.domain.model.Box

data class ReturnedDetailsScreenArgs(
  val box: Box
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnedDetailsScreenArgs {
      // The class loader lets the bundle unmarshal the app's Box class.
      bundle.classLoader = ReturnedDetailsScreenArgs::class.java.classLoader
      val __box : Box?
      if (bundle.containsKey("box")) {
        if (Parcelable::class.java.isAssignableFrom(Box::class.java) ||
            Serializable::class.java.isAssignableFrom(Box::class.java)) {
          // If the value stored under "box" is not a Box, this cast throws ClassCastException.
          __box = bundle.get("box") as Box?
        } else {
          throw UnsupportedOperationException(Box::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__box == null) {
          throw IllegalArgumentException("Argument \"box\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"box\" is missing and does not have an android:defaultValue")
      }
      // Only a checked, non-null Box reaches this line.
      return ReturnedDetailsScreenArgs(__box)
    }
  }
}
