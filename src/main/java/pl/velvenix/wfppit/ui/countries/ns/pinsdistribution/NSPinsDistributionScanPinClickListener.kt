/*
 * Handles clicks on the PIN scan screen. Action 0 asks for a new PIN scan through requestScan,
 * which first checks the camera permission. Any other action hands out the payment instrument.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.view.View

import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * OnClickListeners for [NSPinsDistributionScanPinScreen].
 */
class NSPinsDistributionScanPinClickListener(private val screen: NSPinsDistributionScanPinScreen, private val action: Int) : View.OnClickListener {
    /**
     * @param v the view that was clicked
     */
    override fun onClick(v: View) {
        when (action) {
            ACTION_RESCAN -> screen.requestScan(ScanType.PIN_SCAN)
            else -> with(screen) {
                viewState?.let { viewState ->
                    if (viewState.pinResult != null) {
                        viewState.paymentInstrument?.let { paymentInstrument ->
                            viewModel.distribute(paymentInstrument, null, viewState.scannedPin, null, false)
                        }
                    }
                }
            }
        }
    }

    private companion object {
        const val ACTION_RESCAN = 0
    }
}
