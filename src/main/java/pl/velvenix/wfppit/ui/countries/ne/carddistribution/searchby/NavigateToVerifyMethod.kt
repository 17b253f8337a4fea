/*
 * Pops the back stack to the verify-method screen, keeping that screen, and replaces the screen's
 * flow data with a fresh SearchByZenraVikData.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import pl.velvenix.wfppit.cbt.R
import app.searchverify.SearchByZenraVikData

internal class NavigateToVerifyMethod(
    private val screen: NESearchByBeneficiaryScreen
): Function0<Unit> {
    override fun invoke() {
        val viewModel = screen.flowViewModel()
        viewModel.navigator.popBackStack(R.id.neCardsDistributionVerifyMethodScreen, false)
        viewModel.setValue(SearchByZenraVikData.create())
    }
}
