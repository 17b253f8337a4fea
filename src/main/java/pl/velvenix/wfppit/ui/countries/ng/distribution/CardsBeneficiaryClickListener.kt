/*
 * Handles three click actions on the cards beneficiary screen, chosen by the action code: 0 goes
 * back, 1 starts a card scan, and any other value distributes to the scanned card's payment
 * instrument.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

internal class CardsBeneficiaryClickListener(
    private val screen: NGDistributeCardsBeneficiaryScreen,
    private val action: Int,
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (action) {
            0 -> screen.goBack()
            1 -> {
                screen.startScanning(ScanType.CARD_SCAN)
            }
            else -> {
                // The click does nothing unless the state, a card number and a card payment
                // instrument are all present.
                val state = screen.distributionState ?: return
                val cardNumber = state.cardNumber ?: return
                val cardPaymentInstrument = state.cardPaymentInstrument ?: return

                // A new collector is sent with idNumber and beneficiary, leaving
                // completelyNewCollector at its default of true; an existing one is sent by
                // beneficiaryId with false.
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
