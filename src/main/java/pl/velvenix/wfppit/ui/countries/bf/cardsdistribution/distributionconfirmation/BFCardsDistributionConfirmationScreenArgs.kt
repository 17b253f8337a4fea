/*
 * Carries the single navigation argument for the confirmation screen, the flow data, and rebuilds
 * it from a Bundle. fromBundle checks that the key is present, that the data class can be stored
 * in a Bundle, and that the value is non-null. Each failed check throws.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

data class BFCardsDistributionConfirmationScreenArgs(
    val bfCardsTeldaTixData: BFCardsTeldaTixData,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "ClassNameDecapitalized", "MissingGetterMatchingBuilder")
        fun fromBundle(bundle: Bundle): BFCardsDistributionConfirmationScreenArgs {
            // Sets the class loader so that the stored flow data can be read back with this app's
            // classes.
            bundle.setClassLoader(BFCardsDistributionConfirmationScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("bfCardsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared class, not the stored value, so the outcome is the same for
            // every bundle.
            if (!Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) &&
                !Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${BFCardsTeldaTixData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type fails the cast with ClassCastException. A null value reaches
            // the elvis operator and throws IllegalArgumentException.
            @Suppress("ThrowingInferredException")
            val bfCardsTeldaTixData = bundle.get("bfCardsTeldaTixData") as BFCardsTeldaTixData?
                ?: throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
            return BFCardsDistributionConfirmationScreenArgs(
                bfCardsTeldaTixData = bfCardsTeldaTixData,
            )
        }
    }
}
