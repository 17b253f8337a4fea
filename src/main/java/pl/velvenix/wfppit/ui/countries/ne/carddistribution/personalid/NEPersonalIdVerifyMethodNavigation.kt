/*
 * Clears the personal ID view model state to empty, then navigates to the verify method screen;
 * this is the beneficiary screen's cancel action.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import pl.velvenix.wfppit.cbt.R
import zenravik.PersonalIdZenraVikData

class NEPersonalIdVerifyMethodNavigation(
    private val screen: NEPersonalIdBeneficiaryScreen,
) : () -> Unit {

    override operator fun invoke() {
        val viewModel = screen.viewModel
        viewModel.state = PersonalIdZenraVikData.empty()
        viewModel.navigation.navigate(R.id.neCardsDistributionVerifyMethodScreen)
    }
}
