/*
 * Rebuilds the screen's arguments from a navigation Bundle. fromBundle requires the
 * bfCardsTeldaTixData key to be present with a non-null value, and it requires the data type to be
 * Parcelable or Serializable; each broken rule ends in an exception instead of a default value.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

@Suppress("unused")
data class BFCardVerificationScreenArgs(
    val bfCardsTeldaTixData: pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFCardVerificationScreenArgs {
            // Uses this class's loader so the stored object's classes can be resolved when the
            // bundle is read.
            bundle.classLoader = BFCardVerificationScreenArgs::class.java.classLoader
            val __bfCardsTeldaTixData : pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData?
            if (bundle.containsKey("bfCardsTeldaTixData")) {
                // The type check comes before the value is read, so an unsupported type fails even
                // if a value is present.
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    __bfCardsTeldaTixData = bundle.get("bfCardsTeldaTixData") as pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData?
                } else {
                    throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value is rejected just like a missing key, only with a
                // different message.
                if (__bfCardsTeldaTixData == null) {
                    throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return BFCardVerificationScreenArgs(__bfCardsTeldaTixData)
        }
    }
}
