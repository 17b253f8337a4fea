/*
 * Builds the navigation action that opens the choose-document dialog, carrying the selected
 * beneficiary documents as a parcelable array. The private constructor leaves the companion
 * factory and the nested data class as the only ways to create it.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary

class ScannerDirections private constructor() {
    data class ShowChooseDocumentDialog(val selectedBeneficiaries: Array<PersonalDocumentWithBeneficiary>) : NavDirections {
        override val actionId: Int
            get() = R.id.showChooseDocumentDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The array goes in under the key "selectedBeneficiaries", so whatever reads this
                // bundle must use the same key.
                result.putParcelableArray("selectedBeneficiaries",
                        this.selectedBeneficiaries)
                return result
            }
    }

    companion object {
        fun showChooseDocumentDialog(selected: Array<PersonalDocumentWithBeneficiary>) = ShowChooseDocumentDialog(selected)
    }
}
