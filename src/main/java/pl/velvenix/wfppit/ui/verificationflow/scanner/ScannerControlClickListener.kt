package pl.velvenix.wfppit.ui.verificationflow.scanner

import android.view.View
import androidx.core.view.isVisible
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * The scanner controls that ScannerClickListener does not serve: 0 turns the torch on, 1 closes the
 * scanner, 2 switches to typing the code, 3 switches to NFC.
 */
class ScannerControlClickListener(val screen: VerificationScannerScreen, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> screen.cameraUtils?.enableTorch(true)
            1 -> screen.verificationSharedVM.navigator.navigateUp()
            2 -> {
                screen.binding.bottomLayout.isVisible = false
                screen.binding.codeInput.isVisible = true
                screen.binding.okBtn.isVisible = true
                screen.binding.codeInput.requestFocus()
            }
            else -> {
                screen.currentViewType = ScannerViewType.NFC
                screen.setScannerViewType(ScannerViewType.NFC)
            }
        }
    }
}
