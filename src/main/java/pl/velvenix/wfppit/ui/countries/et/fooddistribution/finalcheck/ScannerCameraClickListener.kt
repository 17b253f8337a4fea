/*
 * Serves two scanner screen buttons by action code: 0 turns the camera torch on when camera
 * utilities exist, and any other value pops back to the final check screen, which stays on the
 * stack.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.view.View
import pl.velvenix.wfppit.cbt.R

class ScannerCameraClickListener(
    val screen: ETFoodFinalCheckScannerScreen,
    private val action : Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                screen.cameraUtils?.enableTorch(true)
            }
            else -> {
                screen.run {
                    flowViewModel.navigator.popBackStack(R.id.etFoodFinalCheckScreen, false)
                }
            }
        }
    }
}
