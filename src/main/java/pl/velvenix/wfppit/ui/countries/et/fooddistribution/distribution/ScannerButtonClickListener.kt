package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.view.View

import pl.velvenix.wfppit.cbt.R

class ScannerButtonClickListener(
    private val screen: ETFoodDistributionScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 turns the torch on; every other value pops back to the distribution screen,
        // which stays on the stack because inclusive is false.
        when (action) {
            0 -> screen.cameraUtils?.enableTorch(true)
            else -> screen.viewModel.navigationController.popBackStack(
                R.id.etFoodDistributionScreen,
                inclusive = false,
            )
        }
    }
}
