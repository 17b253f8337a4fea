/*
 * Handles a click by its action code: 0 turns the screen's torch on when cameraUtils is present,
 * and any other code clears the flow's distribution details.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.view.View

class TDFoodDistributionScannerCameraClickListener(
    private val screen: TDFoodDistributionScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                screen.cameraUtils?.enableTorch(true)
            }
            else -> {
                screen.flowViewModel.clearDistributionDetails()
            }
        }

    }
}
