/*
 * Handles the beneficiary screen's actions: which 0 starts a card scan with no document, and any
 * other value distributes the scanned payment instrument.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class DistributeCardsActionListener(val screen: MZScopecardsDistributeCardsBeneficiaryScreen, private val which: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (which) {
            0 -> {
                screen.viewModel.startScan(ScanType.CARD_SCAN, null)
            }
            else -> {
                val state = screen.currentState
                // Nothing happens until there is a state with a scan result and a payment
                // instrument.
                if (state != null && state.scanResult != null && state.paymentInstrument != null) {
                    // Unverified states send only the proxy name, with opportunistic verification
                    // false.
                    if (state.isVerified) {
                        screen.viewModel.distribute(state.paymentInstrument, state.beneficiaryName, beneficiary = state.beneficiary)
                    } else {
                        screen.viewModel.distribute(state.paymentInstrument, proxyName = state.proxyName, isOpportunisticVerified = false)
                    }
                }
            }
        }
    }
}
