/*
 * Routes a click by the action code fixed at construction: 0 clears the selected beneficiary in
 * the screen's view model, and any other value confirms the distribution.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.view.View

class ETFoodDistributionScreenActionListener(
    private val screen: ETFoodDistributionScreen,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) = when (action) {
        0 -> {
            screen.viewModel.clearSelectedBeneficiary()
        }
        else -> {
            screen.viewModel.confirmDistribution()
        }
    }
}
