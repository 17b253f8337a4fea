/*
 * Routes a click on the scanner screen by the action code given at construction: action 0 turns
 * the torch on through the screen's camera helper, and any other value closes the scanner.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.view.View

class CGScannerCameraClickListener(val screen: CGScannerScreen, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                with(screen) {
                    cameraUtils?.enableTorch(true)
                }
                return
            }
            else -> {
                with(screen) {
                    viewModel.hideScreen()
                }
                return
            }
        }
    }
}
