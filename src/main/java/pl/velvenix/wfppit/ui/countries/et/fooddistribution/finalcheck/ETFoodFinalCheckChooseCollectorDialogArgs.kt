/*
 * Reads the collector dialog's one required argument, an array of beneficiaries, from a navigation
 * Bundle. fromBundle throws IllegalArgumentException if the key is missing or holds null, and
 * otherwise casts each element, so an array of three beneficiaries becomes a typed array of three.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

data class ETFoodFinalCheckChooseCollectorDialogArgs(
    val selectableBeneficiaries: Array<DisbursementBeneficiary>
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ETFoodFinalCheckChooseCollectorDialogArgs {
            // Sets the class loader so the Bundle can unmarshal DisbursementBeneficiary
            // parcelables before the array is read.
            bundle.classLoader =
                ETFoodFinalCheckChooseCollectorDialogArgs::class.java.classLoader
            val __selectableBeneficiaries =
                if (bundle.containsKey("selectableBeneficiaries")) {
                    bundle.getParcelableArray("selectableBeneficiaries")?.map {
                        // Any element that is not a DisbursementBeneficiary fails here with
                        // ClassCastException.
                        it as DisbursementBeneficiary
                    }?.toTypedArray() ?: throw IllegalArgumentException(
                        "Argument \"selectableBeneficiaries\" is marked as non-null " +
                            "but was passed a null value."
                    )
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"selectableBeneficiaries\" is missing and does not have an android:defaultValue"
                    )
                }
            return ETFoodFinalCheckChooseCollectorDialogArgs(__selectableBeneficiaries)
        }
    }
}
