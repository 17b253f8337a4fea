/*
 * Handles the final check screen's buttons. Code 0 goes back, code 1 opens the final check dialog
 * once the needed numbers are present, and any other code starts a PIN scan.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

public class FinalCheckClickListener(
    private val screen: FinalCheckBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (action) {
            BACK_ACTION -> with(screen) { onBackPressed() }
            DISPLAY_DIALOG -> with(screen) {
                val state = distributionState ?: return
                val card = cardInstrument
                val pin = state.pinNumber
                val serial = state.cardNumber
                // Which numbers are required depends on the instruments present: both need serial
                // and PIN, a card alone needs the serial, a PIN alone needs the PIN, and neither
                // aborts. For example, a card with a serial shows the dialog even when the PIN is
                // null.
                if (card != null && pinInstrument != null) {
                    if (serial == null || pin == null) return
                } else if (card != null) {
                    if (serial == null) return
                } else if (pinInstrument != null) {
                    if (pin == null) return
                } else {
                    return
                }
                showFinalCheckDialog(state)
            }
            else -> with(screen) { startScanWithPermission(ScanType.PIN_SCAN) }
        }
    }

    private companion object {
        const val BACK_ACTION = 0
        const val DISPLAY_DIALOG = 1
    }
}
