/*
 * Reads the modify-id screen's required operationType back out of a navigation Bundle, rejecting a
 * missing key, an unsupported type or a null value with an exception instead of using a default.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

data class NESearchByModifyIdScreenArgs(val operationType : ModifyIdOperationType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : NESearchByModifyIdScreenArgs {
            // Setting the class loader lets the Bundle resolve this app's classes when it unpacks
            // a stored Parcelable or Serializable.
            bundle.classLoader = NESearchByModifyIdScreenArgs::class.java.classLoader
            if (!bundle.containsKey("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            else if (!(Parcelable::class.java.isAssignableFrom(ModifyIdOperationType::class.java) || Serializable::class.java.isAssignableFrom(ModifyIdOperationType::class.java))) {
                throw UnsupportedOperationException(ModifyIdOperationType::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
            }
            else {
                // bundle.get yields the stored object; a value of another type fails the cast with
                // ClassCastException.
                return NESearchByModifyIdScreenArgs(bundle.get("operationType") as ModifyIdOperationType? ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value."))
            }
        }
    }
}
