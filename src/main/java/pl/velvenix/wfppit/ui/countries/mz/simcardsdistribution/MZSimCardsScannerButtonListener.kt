/*
 * Runs one of three scanner-screen button actions, chosen by the index fixed at construction.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.data.network.hideKeyboard

class MZSimCardsScannerButtonListener(
    val screen: MZSimCardsScannerScreen,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Index 0 submits the manually typed code along with the selected document. It
                // hides the keyboard only while activity is non-null.
                screen.viewModel
                    .processCode((screen.binding!!.codeInput as EditText).text.toString(), 0, screen.selectedDocument, false)
                screen.activity?.apply {
                    hideKeyboard()
                }
            }
            1 -> screen.cameraUtils?.enableTorch(false)
            else -> screen.viewModel.clearSelection()
        }
    }
}
