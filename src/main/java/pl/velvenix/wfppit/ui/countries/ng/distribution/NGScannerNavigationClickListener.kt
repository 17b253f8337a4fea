/*
 * Handles navigation-style presses on the NG scanner screen, selected by the action code given at
 * construction. Code 0 turns the torch on, and code 1 navigates up. Code 2 may open the digits
 * entry screen, depending on the scan type in the distribution state. Any other code switches the
 * scanner to NFC view.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class NGScannerNavigationClickListener(
    val screen: NGDistributeScannerScreen,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val cameraUtils = screen.cameraUtils
                if (cameraUtils != null) {
                    cameraUtils.enableTorch(true)
                }
            }
            1 -> {
                screen.distributeSharedVm.navigator.navigateUp()
            }
            2 -> {
                // With no distribution state or no scan type, the press does nothing.
                val scanType = screen.distributionState?.scanType
                if (scanType != null) {
                    // Only the scan type mapped to 1 leads to the digits entry screen
                    when (NGDistributeScannerScreen.ScanTypeSwitchMap.scanTypeIndex[scanType.ordinal]) {
                        1 -> {
                            val navigator = screen.distributeSharedVm.navigator
                            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showNGEnterDigitsScreen))
                        }
                    }
                }
            }
            else -> {
                // Sets the stored type and updates the view, keeping the two in step.
                screen.scannerViewType = ScannerViewType.NFC
                screen.updateScannerViewType(ScannerViewType.NFC)
            }
        }
    }
}
