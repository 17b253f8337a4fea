/*
 * Click handler for the scanner screen: action 0 turns the camera torch on, and any other action
 * navigates up.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import android.view.View

class CameraClickListener(private val screen: ZWDocumentScannerScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> screen.cameraUtils?.enableTorch(true)
            else -> screen.viewModel.navigator.navigateUp()
        }
    }
}
