/*
 * Handles scan and distribute taps on the PIN distribution screen by a fixed action code. Code 0
 * starts a card mailer scan, code 1 starts a PIN scan, and any other code submits the PIN payment
 * instrument to the shared view model. It follows the same distribute path as the card screen but
 * reads the PIN number and PIN instrument instead.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

public class DistributePinsScanListener(
    private val screen: DistributePinsBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (action) {
            CARD_SCAN_ACTION -> with(screen) { startScanWithPermission(ScanType.CARD_MAILER_SCAN) }
            PIN_SCAN_ACTION -> with(screen) { startScanWithPermission(ScanType.PIN_SCAN) }
            else -> with(screen) {
                // The tap is ignored when there is no view state, PIN number or PIN instrument.
                viewState?.also { safeState ->
                    if(safeState.pinNumber != null &&
                            safeState.pinPaymentInstrument != null
                    ) {
                        // New collectors carry their id number and beneficiary, while existing
                        // ones go by beneficiaryId with isNewCollector set to false.
                        if(safeState.isAddNewCollectorFlow) {
                            distributeSharedVm.distribute(
                                instrument = safeState.pinPaymentInstrument,
                                idNumberRequired = safeState.idNumber,
                                collector = safeState.beneficiary
                            )
                        } else {
                            distributeSharedVm.distribute(
                                instrument = safeState.pinPaymentInstrument,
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
        const val CARD_SCAN_ACTION = 0
        const val PIN_SCAN_ACTION = 1
    }
}
