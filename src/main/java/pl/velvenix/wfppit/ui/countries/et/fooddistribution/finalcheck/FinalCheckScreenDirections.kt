/*
 * Holds the navigation directions that open the choose-collector dialog, with the candidate
 * beneficiaries as the argument bundle.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

class FinalCheckScreenDirections {

    data class ShowChooseCollectorDialog(
        val selectableBeneficiaries: Array<DisbursementBeneficiary>,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.showChooseCollectorDialog

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, and the destination must read the array
                // under this same key.
                val result = Bundle()
                result.putParcelableArray("selectableBeneficiaries", selectableBeneficiaries)
                return result
            }
    }

    companion object
}
