/*
 * Click listener for scanner-screen buttons, chosen by action code. Code 0 turns the torch on, 1
 * navigates up, 2 opens the enter-digits screen, and any other code switches the screen to the NFC
 * view.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class ScannerModeClickListener(private val screen: DistributeScannerScreen, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> screen.cameraUtils?.enableTorch(true)
            1 -> screen.distributeSharedVm.navigator.navigateUp()
            // Navigation happens only when the current scan type is FINGERPRINT_SCANNER. Any other
            // type, or no screen state, makes the click do nothing.
            2 -> when (screen.screenState?.scanType) {
                ScanType.FINGERPRINT_SCANNER -> screen.distributeSharedVm.navigator.navigateDirections(
                    ActionOnlyNavDirections(R.id.showEnterDigitsScreen))
                else -> {
                }
            }
            else -> {
                // The view type is stored before it is applied, the same way the camera switch
                // works in DistributeScannerClickListener.
                screen.scannerViewType = ScannerViewType.NFC
                screen.applyScannerViewType(screen.scannerViewType)
            }
        }
    }
}
