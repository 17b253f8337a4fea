/*
 * Runs one of the hand-over screen's two button actions, fixed by the action code at construction:
 * confirm when the office field's text matches the selected office's name and otherwise report an
 * error, or navigate up and clear scanned data.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import android.view.View
import extensions.showError
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView

class SRFHandOverButtonClickListener(
    private val screen: SRFHandOverScreen,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        // action 0 confirms the hand-over, any other value cancels it
        when (action) {
            0 -> screen.run {
                val officeComboBoxText = (binding!!.officesSpinner as InstantAutoCompleteTextView).text.toString()
                // A null selectedOffice never equals the text, so it takes the error path.
                if (officeComboBoxText == selectedOffice?.name) {
                    viewModel.confirmPrepareToSend()
                } else {
                    viewModel.errorSink.showError(R.string.chosen_office_is_not_valid)
                }
            }
            else -> screen.run {
                viewModel.run {
                    navigator.navigateUp()
                    clearScannedData()
                }
            }
        }
    }
}
