/*
 * Handles JO scanner clicks by action code: 0 switches the torch on, and any other value pops the
 * back stack to the verification screen.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.view.View

class JOScannerCameraClickListener(
    private val scanner: JOScannerScreen,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                scanner.cameraUtils?.enableTorch(true)
            }
            else -> scanner.run {
                viewModel.hideVerificationScreen()
            }
        }
    }
}
