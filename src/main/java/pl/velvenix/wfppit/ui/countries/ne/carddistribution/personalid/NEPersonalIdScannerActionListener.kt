/*
 * Handles two scanner-screen buttons by an action code: 0 turns the camera torch on, and any other
 * code navigates up out of the scanner.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.view.View

class NEPersonalIdScannerActionListener(
    private val screen: NEPersonalIdVerifyScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                screen.cameraUtils?.enableTorch(true)
            }
            else -> {
                screen.viewModel.navigator.navigateUp()
            }
        }
    }
}
