/*
 * Pops back to the distribute screen, which stays on the stack, and then clears the flow state.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import pl.velvenix.wfppit.cbt.R

internal fun SYScopecardsDistributionBeneficiaryScreen.resetAndPopBack() {
    viewModel.resetAndPopBack()
}

private fun BaseSYScopecardsTeldaTixViewModel.resetAndPopBack() {
    navigator.popBackStack(R.id.syScopecardsDistributeScreen, false)
    resetState()
}
