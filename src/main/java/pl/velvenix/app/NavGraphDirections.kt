package pl.velvenix.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/**
 * Actions declared on the flow graphs themselves, so any screen of the flow can take them.
 */
class NavGraphDirections private constructor() {
    companion object {
        fun showMLDistributeCardsBeneficiaryScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showMLDistributeCardsBeneficiaryScreen)

        fun showMZScopecardsDistributeCardsBeneficiaryScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showMZScopecardsDistributeCardsBeneficiaryScreen)

        fun showMZScopecardsDistributeScannerScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showMZScopecardsDistributeScannerScreen)
    }
}
