package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.view.View

// mode 0 turns the torch on, any other mode is forwarded to the view model
class ScannerScreenClickListener(val screen: ETRationDistributionScannerScreen, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // cameraUtils may be null, then the click does nothing; this path only turns the torch
            // on.
            0 -> screen.cameraUtils?.enableTorch(true)
            else -> screen.viewModel.manualInput.toggle()
        }
    }
}
