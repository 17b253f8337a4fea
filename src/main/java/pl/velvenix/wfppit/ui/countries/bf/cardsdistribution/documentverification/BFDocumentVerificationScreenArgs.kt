/*
 * Rebuilds this screen's navigation arguments from a Bundle and requires a non-null
 * BFCardsTeldaTixData under the key "bfCardsTeldaTixData".
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import java.io.Serializable

data class BFDocumentVerificationScreenArgs(
    val bfCardsTeldaTixData: BFCardsTeldaTixData
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFDocumentVerificationScreenArgs {
            // Setting the class loader first lets the bundle unparcel app classes such as
            // BFCardsTeldaTixData.
            bundle.classLoader = BFDocumentVerificationScreenArgs::class.java.classLoader
            // Assigned once, on the only path that reaches the return; every other path throws.
            val __flowData : BFCardsTeldaTixData?
            if (bundle.containsKey("bfCardsTeldaTixData")) {
                // This is a run-time check on the class: if it is neither Parcelable nor
                // Serializable, the read is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    // An untyped Bundle.get is followed by a cast, so a value of another type
                    // fails here with ClassCastException, while a stored null goes on to the check
                    // below.
                    __flowData = bundle.get("bfCardsTeldaTixData") as BFCardsTeldaTixData?
                    if (__flowData == null) {
                        throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error because this argument has no default value.
                throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return BFDocumentVerificationScreenArgs(__flowData)
        }
    }
}
