/*
 * Index 0 turns the scanner torch on, and the call is skipped while cameraUtils is null; any other
 * index navigates up.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View

class MZSimCardsScannerTorchListener(
    val screen: MZSimCardsScannerScreen,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> screen.cameraUtils?.enableTorch(true)
            else -> screen.viewModel.navigator.navigateUp()
        }
    }
}
