/*
 * Rebuilds the select-household screen's one argument from a navigation Bundle, and fails rather
 * than return a partial object. fromBundle checks three things in turn: the key is present, the
 * declared type can be stored in a Bundle, and the stored value is non-null. Each failure throws
 * its own exception.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsDistributionCollectorFlowData

data class BFSelectHouseholdScreenArgs(
    val bfCardsTeldaTixData: BFCardsDistributionCollectorFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFSelectHouseholdScreenArgs {
            // The class loader is set before reading so that a Parcelable in the bundle can be
            // unmarshalled with this app's classes.
            bundle.classLoader = BFSelectHouseholdScreenArgs::class.java.classLoader
            val __collectorFlowData : BFCardsDistributionCollectorFlowData?
            if (bundle.containsKey("bfCardsTeldaTixData")) {
                // This is a reflection check on the declared type, not on the stored value; a type
                // that is neither Parcelable nor Serializable is refused outright.
                if (Parcelable::class.java.isAssignableFrom(BFCardsDistributionCollectorFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BFCardsDistributionCollectorFlowData::class.java)) {
                    __collectorFlowData = bundle.get("bfCardsTeldaTixData") as BFCardsDistributionCollectorFlowData?
                } else {
                    throw UnsupportedOperationException(BFCardsDistributionCollectorFlowData::class.java.name
                      +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too, so the constructor only
                // ever receives a non-null value.
                if(__collectorFlowData == null) {
                    throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return BFSelectHouseholdScreenArgs(__collectorFlowData)
        }
    }
}
