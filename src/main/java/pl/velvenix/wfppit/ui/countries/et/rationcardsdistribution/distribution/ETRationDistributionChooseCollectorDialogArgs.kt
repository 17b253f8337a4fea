/*
 * Describes the navigation arguments for the collector-choosing dialog, which carry a non-empty
 * reference to an array of Beneficiary objects. fromBundle rebuilds them from a Bundle, and it
 * throws IllegalArgumentException when the key is absent or its value is null. equals, hashCode
 * and toString are overridden to work on the array's contents instead of its identity.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.Beneficiary

data class ETRationDistributionChooseCollectorDialogArgs(
        val selectableBeneficiaries: Array<Beneficiary>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ETRationDistributionChooseCollectorDialogArgs {
            // The class loader is set first so that the Parcelable Beneficiary elements can be
            // unmarshalled by getParcelableArray.
            bundle.classLoader = ETRationDistributionChooseCollectorDialogArgs::class.java.classLoader
            val __selectableBeneficiaries : Array<Beneficiary>?
            if (bundle.containsKey("selectableBeneficiaries")) {
                val __array = bundle.getParcelableArray("selectableBeneficiaries")
                __selectableBeneficiaries = if (__array != null) {
                    // The result is a Parcelable[], so each element is cast one by one into a
                    // typed Array; an element of another type throws ClassCastException.
                    Array(__array.size) {
                        (__array[it] as Beneficiary)
                    }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectableBeneficiaries\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null reaches this check and is rejected like a
            // missing key.
            if (__selectableBeneficiaries == null) {
                throw IllegalArgumentException("Argument \"selectableBeneficiaries\" is marked as non-null but was passed a null value.")
            }
            return ETRationDistributionChooseCollectorDialogArgs(__selectableBeneficiaries)
        }
    }
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ETRationDistributionChooseCollectorDialogArgs) return false

        // contentEquals compares element by element, so two args built from separately unparcelled
        // but equal arrays still compare equal.
        if (!selectableBeneficiaries.contentEquals(other.selectableBeneficiaries)) return false

        return true
    }
    override fun hashCode(): kotlin.Int {
        var result = selectableBeneficiaries.contentHashCode()
        return result
    }
    override fun toString(): kotlin.String {
        return "ETRationDistributionChooseCollectorDialogArgs(selectableBeneficiaries=${selectableBeneficiaries.contentToString()})"
    }
}
