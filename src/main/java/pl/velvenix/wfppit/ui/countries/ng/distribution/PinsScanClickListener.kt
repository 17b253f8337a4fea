/*
 * Handles three click actions on the PINs beneficiary screen: 0 starts a card mailer scan, 1
 * starts a PIN scan, and any other value distributes to the scanned PIN's payment instrument.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

internal class PinsScanClickListener(
    private val screen: NGDistributePinsBeneficiaryScreen,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (action) {
            0 -> screen.startScanning(ScanType.CARD_MAILER_SCAN)
            1 -> screen.startScanning(ScanType.PIN_SCAN)

            else -> {
                // Distribution needs the state, a PIN number and a PIN payment instrument; if any
                // of them is null, the click does nothing.
                val state = screen.distributeState ?: return
                val cardNumber = state.pinNumber ?: return
                val cardPaymentInstrument = state.pinPaymentInstrument ?: return

                // A new collector is sent by idNumber and beneficiary with the default
                // completelyNewCollector of true, and an existing one by beneficiaryId with false,
                // as in the card listener.
                if (state.isAddNewCollectorFlow) {
                    BaseNGDistributeViewModel.distribute(
                        screen.distributeSharedVm, cardPaymentInstrument,
                        state.idNumber, beneficiary = state.beneficiary
                    )
                } else {
                    BaseNGDistributeViewModel.distribute(
                        screen.distributeSharedVm, cardPaymentInstrument,
                        beneficiaryId = state.beneficiaryId, completelyNewCollector = false
                    )
                }
            }
        }
    }
}
