package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.view.View

class PhoneNumberClickListener(private val screen: MZModifyPhoneNumberScannerScreen, private val action: Int): View.OnClickListener {

    // Action 0 turns the torch on, any other action navigates up.
    override fun onClick(v: View?) {
        when(action) {
            // When cameraUtils is null, the safe call makes this tap do nothing.
            0 -> screen.cameraUtils?.enableTorch(true)
            else -> screen.viewModel.navigator.navigateUp()
        }
    }
}
