/*
 * Handles the back, scan and distribute buttons of the cards beneficiary screen, chosen by type.
 * Distribution reads the screen's current state and passes it to the view model's static
 * distribute entry.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class CardsBeneficiaryClickListener(
    private val screen: CDDistributeCardsBeneficiaryScreen,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> screen.handleBackPressed()
            // Starts a card scan with no document, which stores CARD_SCAN as the scan type and
            // opens the scanner screen.
            1 -> screen.viewModel.onDocumentScanned(ScanType.CARD_SCAN, null)
            else -> screen.state?.let {
                // Without both a card number and its payment instrument, nothing is distributed. A
                // null screen state also does nothing.
                if (it.cardNumber == null || it.cardPaymentInstrument == null) return
                // A new collector is distributed by ID number and beneficiary on the card path.
                // Otherwise the beneficiary id is sent as the card number with viaCard false.
                if (it.isAddNewCollectorFlow) {
                    BaseCDDistributeViewModel.distribute(
                        screen.viewModel,
                        it.cardPaymentInstrument,
                        it.idNumber,
                        beneficiary = it.beneficiary
                    )
                } else {
                    BaseCDDistributeViewModel.distribute(
                        screen.viewModel,
                        it.cardPaymentInstrument,
                        cardNumber = it.beneficiaryId,
                        viaCard = false
                    )
                }
            }
        }
    }
}
