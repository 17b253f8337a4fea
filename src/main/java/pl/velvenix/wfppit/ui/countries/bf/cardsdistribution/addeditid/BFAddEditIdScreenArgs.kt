/*
 * Rebuilds the add/edit id screen's two navigation arguments, the flow data and the operation
 * type, from a navigation Bundle. It fails fast when either argument is absent, null or of a type
 * a Bundle cannot carry. fromBundle is the only entry point, and each call returns a new immutable
 * pair of values.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

data class BFAddEditIdScreenArgs(
    val bfCardsTeldaTixData: BFCardsTeldaTixData,
    val operationType: BFAddEditIdOperationType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFAddEditIdScreenArgs {
            // Set before any read so that Parcelable values in the Bundle are unmarshalled with a
            // class loader that knows the app's classes.
            bundle.classLoader = BFAddEditIdScreenArgs::class.java.classLoader
            if (!bundle.containsKey("bfCardsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is" + " missing and does not have an android:defaultValue")
            }
            // This checks the declared class, not the stored value, so it fails only when the type
            // itself implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) && !Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                throw UnsupportedOperationException("${BFCardsTeldaTixData::class.java.name} must" + " implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type fails the cast with ClassCastException, while an
            // explicit null under the key becomes IllegalArgumentException.
            val flowData = bundle.get("bfCardsTeldaTixData") as BFCardsTeldaTixData?
                ?: throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }

            // This is the same class-level check as for the flow data; any enum type would pass it
            // because enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(BFAddEditIdOperationType::class.java) && !Serializable::class.java.isAssignableFrom(BFAddEditIdOperationType::class.java)) {
                throw UnsupportedOperationException("${BFAddEditIdOperationType::class.java.name}" + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val operationType = bundle.get("operationType") as BFAddEditIdOperationType?
                ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
            return BFAddEditIdScreenArgs(flowData,operationType)
        }
    }
}
