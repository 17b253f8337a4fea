/*
 * Builds the navigation arguments for the undo-distribution screen from a Bundle, where the single
 * piNumber string is both required and non-null.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import android.os.Bundle
import androidx.navigation.NavArgs

data class UndoDistributionScreenArgs(
    val piNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UndoDistributionScreenArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = UndoDistributionScreenArgs::class.java.classLoader
            val __piNumber : String?
            if (bundle.containsKey("piNumber")) {
                __piNumber = bundle.getString("piNumber")
                if (__piNumber == null) {
                    throw IllegalArgumentException("Argument \"piNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a stored null both end in IllegalArgumentException, so a
                // returned instance always holds a non-null piNumber.
                throw IllegalArgumentException("Required argument \"piNumber\" is missing and does not have an android:defaultValue")
            }
            return UndoDistributionScreenArgs(__piNumber)
        }
    }
}
