/*
 * Rebuilds the choose-collector dialog's single argument from a navigation Bundle, and throws
 * IllegalArgumentException when the key is absent or holds a null array.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

data class ETFoodDistributionChooseCollectorDialogArgs(
	val selectableBeneficiaries: Array<DisbursementBeneficiary>
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ETFoodDistributionChooseCollectorDialogArgs {
			// Set so the Parcelable beneficiaries can be unmarshalled with the app's own classes.
			bundle.setClassLoader(ETFoodDistributionChooseCollectorDialogArgs::class.java.classLoader)
			val __selectableBeneficiaries: Array<DisbursementBeneficiary>?
			if (bundle.containsKey("selectableBeneficiaries")) {
				val __array = bundle.getParcelableArray("selectableBeneficiaries")
				__selectableBeneficiaries = if (__array != null) {
					// getParcelableArray returns a plain Parcelable array, so each element is cast
					// one by one, and an element of another type throws ClassCastException.
					Array<DisbursementBeneficiary>(__array.size) { __array[it] as DisbursementBeneficiary }
				} else {
					null
				}

			} else {
				throw IllegalArgumentException("Required argument \"selectableBeneficiaries\" is missing and does not have an android:defaultValue")
			}
			if (__selectableBeneficiaries == null) {
				throw IllegalArgumentException("Argument \"selectableBeneficiaries\" is marked as non-null but was passed a null value.")
			}
			return ETFoodDistributionChooseCollectorDialogArgs(
				__selectableBeneficiaries
			)
		}

	}

}
