/*
 * Rebuilds this screen's navigation arguments from a Bundle. It reads the single required entry
 * "zwCardsTeldaTixData" as ZWCardsDistributionCollectorFlowData and throws
 * IllegalArgumentException when the entry is missing or null.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsDistributionCollectorFlowData

data class ZWSelectHouseholdScreenArgs(
    val zwCardsTeldaTixData: ZWCardsDistributionCollectorFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWSelectHouseholdScreenArgs {
            // Setting the class loader lets the Bundle unparcel the app's own classes when the
            // value is read.
            bundle.classLoader = ZWSelectHouseholdScreenArgs::class.java.classLoader
            val __zwCardsTeldaTixData : ZWCardsDistributionCollectorFlowData?
            if (bundle.containsKey("zwCardsTeldaTixData")) {
                if (Parcelable::class.java.isAssignableFrom(ZWCardsDistributionCollectorFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWCardsDistributionCollectorFlowData::class.java)) {
                    // A stored null passes this cast and is rejected just below, while a value of
                    // another type fails here with ClassCastException.
                    __zwCardsTeldaTixData = bundle.get("zwCardsTeldaTixData") as ZWCardsDistributionCollectorFlowData?
                } else {
                    // This check is on the declared class, so the failure happens before any value
                    // is read.
                    throw UnsupportedOperationException(ZWCardsDistributionCollectorFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__zwCardsTeldaTixData == null) {
                    throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return ZWSelectHouseholdScreenArgs(__zwCardsTeldaTixData)
        }
    }
}
