/*
 * Describes the navigation action that opens the document-choice dialog. It carries the selected
 * beneficiaries as a parcelable array stored under the key "selectedBeneficiaries", and the
 * companion factory returns it typed as NavDirections.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary

class MLDistributeNavDirections {
    data class ShowMLChooseDocumentDialog(
        val selectedBeneficiaries: Array<PersonalDocumentWithBeneficiary>
    ) : NavDirections {
        override val actionId: Int = R.id.showMLChooseDocumentDialog
        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read.
                val result = Bundle()
                result.putParcelableArray("selectedBeneficiaries", selectedBeneficiaries)
                return result
            }

        /**
         * Equality and hashing compare array contents, because the generated data class members
         * would compare the Array by reference; two directions built from separate arrays with
         * equal elements are equal here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowMLChooseDocumentDialog) return false
            if (!selectedBeneficiaries.contentEquals(other.selectedBeneficiaries)) return false
            return true
        }

        override fun hashCode(): Int {
            return selectedBeneficiaries.contentHashCode()
        }
    }

    companion object {
        fun showMLChooseDocumentDialogAction(selectedBeneficiaries: Array<PersonalDocumentWithBeneficiary>): NavDirections =
            ShowMLChooseDocumentDialog(selectedBeneficiaries)
    }
}
