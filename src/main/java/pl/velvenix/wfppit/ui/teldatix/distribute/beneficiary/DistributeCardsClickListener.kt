/*
 * Handles taps on the card distribution beneficiary screen, with the action code fixed for each
 * listener instance. Code 1 starts a card scan, code 0 goes back, and any other code passes the
 * screen's current view state to the shared view model's distribute call, read afresh on each tap.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

public class DistributeCardsClickListener(
    private val screen: DistributeCardsBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (action) {
            SCAN_CARD_ACTION -> with(screen) { startScanWithPermission(ScanType.CARD_SCAN) }
            BACK_ACTION -> with(screen) { onBackPressed() }
            else -> with(screen) {
                    // The tap does nothing when the view state is null or when the card number or
                    // card payment instrument is missing.
                    viewState?.also { safeState ->
                        if (safeState.cardNumber != null &&
                                safeState.cardPaymentInstrument != null) {
                            // A new collector is sent with its id number and beneficiary object,
                            // while an existing one is sent by beneficiaryId with isNewCollector
                            // set to false.
                            if (safeState.isAddNewCollectorFlow) {
                                distributeSharedVm.distribute(
                                    instrument = safeState.cardPaymentInstrument,
                                    idNumberRequired = safeState.idNumber,
                                    collector = safeState.beneficiary
                                )
                            } else {
                                distributeSharedVm.distribute(
                                    instrument = safeState.cardPaymentInstrument,
                                    collectorId = safeState.beneficiaryId,
                                    isNewCollector = false
                                )
                            }
                        }
                    }
                }
        }
    }

    private companion object {
        const val BACK_ACTION = 0
        const val SCAN_CARD_ACTION = 1
    }
}
