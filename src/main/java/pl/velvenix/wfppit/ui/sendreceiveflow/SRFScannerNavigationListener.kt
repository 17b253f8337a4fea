/*
 * Companion click listener for the same scanner screen: action 0 turns the torch on, 1 resets the
 * view model, 2 finishes scanning by navigating onward, and any other value switches to NFC input.
 * Finishing reads the flow step and the current scanned state from the view model.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import android.os.Bundle
import android.view.View
import java.util.ArrayList
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class SRFScannerNavigationListener(
    private val screen: SRFScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> enableTorch()
            1 -> reset()
            2 -> finish()
            else -> changeToNfc()
        }
    }

    private fun changeToNfc() {
        screen.scannerViewType = ScannerViewType.NFC
        screen.applyScannerViewType(screen.scannerViewType)
    }

    private fun enableTorch() {
        // Does nothing when the screen has no camera helper.
        screen.cameraUtils?.enableTorch(true)
    }

    private fun reset() {
        screen.vm.resetState()
    }

    private fun finish() {
        screen.vm.apply {
            // Step 15 leads to the hand-over screen, any other step to adding cards
            val direction = if (flowStep == SRFScannerScreenViewModel.DISPOSAL_FLOW_STEP)
                R.id.showSRFHandOverScreen
            else R.id.showSRFAddCardsScreen

            val args = Bundle()
            // The flow step always travels with the arguments. Each scanned list is added only
            // when it is non-empty, so the next screen finds the key missing instead of an empty
            // list. The lists are copied into ArrayList because the bundle call requires one.
            args.putInt("action_type_key", flowStep)
            if (value.scannedBoxes.isNotEmpty()) {
                args.putParcelableArrayList("box_key", ArrayList(value.scannedBoxes))
            }
            if (value.scannedPaymentInstruments.isNotEmpty()) {
                args.putParcelableArrayList("pi_key", ArrayList(value.scannedPaymentInstruments))
            }

            navigator.navigate(resId = direction,
                args = args
            )
        }
    }
}
