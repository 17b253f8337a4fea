/*
 * Handles the final check dialog's buttons. Action 0 opens the leave dialog with a
 * FinalCheckLeaveCallback for this screen, and any other code starts a card scan.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.DialogUtils

public class FinalCheckDialogListener(
    private val screen: FinalCheckBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (action) {
            DIALOG_ACTION -> with(screen) {
                DialogUtils.showLeaveDialog(requireContext(), FinalCheckLeaveCallback(screen))
            }
            else -> with(screen) { startScanWithPermission(ScanType.CARD_SCAN) }
        }
    }

    private companion object {
        const val DIALOG_ACTION = 0
    }
}
