/*
 * Handles three distribution-screen clicks chosen by the action code fixed at construction: 0
 * opens the scanner screen, 1 clears the view model's data with a null argument, and any other
 * value opens the edit screen, both navigations carrying no arguments.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.view.View

import androidx.navigation.ActionOnlyNavDirections

import pl.velvenix.wfppit.cbt.R

class ETFoodDistributionScreenClickListener(
    private val screen: ETFoodDistributionScreen,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) = when (action) {
        0 -> {
            screen.viewModel.navigationController.navigate(
                ActionOnlyNavDirections(R.id.showETFoodDistributionScannerScreen),
            )
        }
        1 -> {
            screen.viewModel.clearData(null)
        }
        else -> {
            screen.viewModel.navigationController.navigate(
                ActionOnlyNavDirections(R.id.showETFoodDistributionEditScreen),
            )
        }
    }
}
