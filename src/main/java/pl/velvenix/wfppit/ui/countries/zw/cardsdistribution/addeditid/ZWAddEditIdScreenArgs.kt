/*
 * Holds the two required navigation arguments of the add/edit ID screen and rebuilds them from a
 * Bundle. fromBundle handles each key in turn with the same checks. A missing key throws
 * IllegalArgumentException, and a type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. A stored null throws IllegalArgumentException; otherwise the
 * value is cast to its type.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWAddEditIdScreenArgs(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData,
    val operationType: ZWAddEditIdOperationType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWAddEditIdScreenArgs {
            // The class loader is set first so the flow data can be unparcelled from the bundle.
            bundle.setClassLoader(ZWAddEditIdScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("zwCardsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) &&
                !Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)
            ) {
                throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of the wrong type fails this cast with ClassCastException instead of
            // one of the messages here.
            val zwCardsTeldaTixData =
                bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
                    ?: throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ZWAddEditIdOperationType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ZWAddEditIdOperationType::class.java)
            ) {
                throw UnsupportedOperationException(ZWAddEditIdOperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            val operationType = bundle.get("operationType") as ZWAddEditIdOperationType?
                ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
            // Example: a bundle holding the flow data but no operationType key throws at the
            // second containsKey check, after the flow data was already read.
            return ZWAddEditIdScreenArgs(zwCardsTeldaTixData, operationType)
        }
    }
}
