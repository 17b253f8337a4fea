/*
 * Holds the beneficiaries offered by the choose-document dialog, read from its navigation bundle
 * by fromBundle.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary

data class MLChooseDocumentDialogArgs(
    val selectedBeneficiaries: Array<PersonalDocumentWithBeneficiary>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MLChooseDocumentDialogArgs {
            // The class loader is set before reading so the parcelable entries can be recreated.
            bundle.classLoader = MLChooseDocumentDialogArgs::class.java.classLoader
            // A missing key and a key holding null are both rejected with
            // IllegalArgumentException, in separate checks.
            if (!bundle.containsKey("selectedBeneficiaries")) {
                throw IllegalArgumentException("Required argument \"selectedBeneficiaries\" is missing and does not have an android:defaultValue")
            }
            // Each Parcelable is cast to PersonalDocumentWithBeneficiary, and an element of any
            // other type throws ClassCastException.
            val beneficiaries: Array<PersonalDocumentWithBeneficiary>? = bundle.getParcelableArray("selectedBeneficiaries")?.let { parcelables: Array<Parcelable> ->
                Array(size = parcelables.size) { i: Int ->
                    parcelables[i] as PersonalDocumentWithBeneficiary
                }
            }
            if (beneficiaries == null) {
                throw IllegalArgumentException("Argument \"selectedBeneficiaries\" is marked as non-null but was passed a null value.")
            } else {
                return MLChooseDocumentDialogArgs(beneficiaries)
            }
        }
    }
}
