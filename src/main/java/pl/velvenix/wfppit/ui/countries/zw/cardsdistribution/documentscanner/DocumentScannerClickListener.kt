/*
 * Click handler whose behaviour is chosen by an action code: 1 turns the torch off, 0 submits the
 * typed code and hides the keyboard, and any other value resumes scanning.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard

class DocumentScannerClickListener(
    private val screen: ZWDocumentScannerScreen,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> screen.cameraUtils?.enableTorch(false)
            0 -> {
                val viewModel = screen.viewModel
                val codeString = screen.binding!!.codeInput.text.toString()
                viewModel.processCode(codeString)
                screen.activity?.hideKeyboard()
            }
            else -> {
                val viewModel = screen.viewModel
                // Copying the state with resume = true undoes the pause that processCode sets
                // before it handles a code.
                viewModel.value = viewModel.value.copy(resume = true)
            }
        }
    }
}
