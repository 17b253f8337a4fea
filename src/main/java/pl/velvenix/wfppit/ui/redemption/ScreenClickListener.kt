/*
 * Dispatches clicks for several unrelated screens and dialogs by an integer type. Each branch
 * casts the held object to the class that its type expects, so a mismatched pairing fails with a
 * ClassCastException only when clicked. Branches either navigate through a view model's navigator,
 * call a view model action, or act on a dialog or its binding directly.
 */
package pl.velvenix.wfppit.ui.redemption

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import databinding.LayoutSetUrlDialogBinding
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.ui.verificationflow.VerificationScreen

class ScreenClickListener(val type: Int, val screen: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val model = (screen as RedemptionConfirmationScreen).redemptionSharedVM
                // Passing false keeps the redemption screen on the stack while popping everything
                // above it. Shared state is then reset so the next redemption does not see the
                // previous one's data.
                model.navigator.popBackStack(R.id.redemptionScreen, false)
                model.resetRedemptionState()
            }
            1 -> (screen as SRFCardsHeldScreen).vm.chooseBox(null)
            2 -> {
                val vm = (screen as SRFCardsHeldDetailsScreen).vm
                val bundle = Bundle()
                // Opens the global action screen with action type 15 and the chosen box number.
                // The number is null when no box has been chosen.
                bundle.putInt("action_type_key", 15)
                val chosenBox = vm.currentState().chosenBox
                bundle.putString("srf_chosen_box_key", chosenBox?.number)
                vm.navigator.navigateToAction(ReportNavigationDirections.actionGlobalActionScreen().actionId, bundle)
            }
            3 -> SRFDenyCardsScreen.onDenyClicked(screen as SRFDenyCardsScreen)
            4 -> {
                val vm = (screen as SRFHandOverScreen).vm
                vm.navigator.navigateUp()
                vm.finish()
            }
            5 -> {
                val vm = (screen as SRFReceiveCardsScreen).vm
                val bundle = Bundle()
                // Uses the same global action screen as case 2, but with action type 13 and no box
                // key.
                bundle.putInt("action_type_key", 13)
                vm.navigator.navigateToAction(ReportNavigationDirections.actionGlobalActionScreen().actionId, bundle)
            }
            // Starts a document scan on the shared verification view model as the verification
            // method.
            6 -> (screen as VerificationScreen).sharedViewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN)
            7 -> (screen as AlertDialog).dismiss()
            else -> {
                // Prefills the default server address and moves the cursor to its end
                val input = (screen as LayoutSetUrlDialogBinding).enterUrlEditText as EditText
                input.setText("https://server.example/")
                input.setSelection(input.text.length)
            }
        }
    }
}
