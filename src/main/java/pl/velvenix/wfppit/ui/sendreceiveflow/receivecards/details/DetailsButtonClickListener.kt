/*
 * Handles button clicks on the receive-cards details screen, choosing the action by the mode given
 * at construction. Mode 0 navigates to the scanner with the box number, and any other mode shows a
 * confirmation dialog before undoing the denial. The screen's box is read when the click happens,
 * not when the listener is built.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details

import android.view.View
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.DialogUtils

class DetailsButtonClickListener(val screen: SRFReceiveCardsDetailsScreen, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Accepts the box
            0 -> {
                val boxNumber = screen.box?.number
                screen.vm.navigateWithAction(ReportNavigationDirections.showSRFScannerScreen().actionId, boxNumber)
            }
            // Asks for confirmation before undoing the denial of the box
            else -> {
                val boxNumber = screen.box
                DialogUtils.showConfirmationDialog(
                    screen.requireContext(),
                    screen.requireContext().getString(R.string.are_you_sure_you_want_to_undo_denial_of_box, boxNumber?.number),
                    screen.requireContext().getString(R.string.the_denial_reason_will_be_erased)
                ) {
                    // The box is read again inside the callback, so the undo call is skipped if
                    // the box has become null while the dialog was open.
                    screen.box?.run {
                        screen.vm.undoDenialOfBox(this.number, true)
                    }
                }
            }
        }
    }

}
