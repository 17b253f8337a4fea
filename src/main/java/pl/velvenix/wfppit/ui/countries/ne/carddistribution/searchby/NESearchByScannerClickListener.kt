/*
 * Dispatches scanner screen clicks by the index fixed at construction: 0 submits the typed code, 1
 * turns the torch off, and any other index sets the resume flag in view model state.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard

class NESearchByScannerClickListener(screen: NESearchByScannerScreen, index: Int) : View.OnClickListener {
    private val screen: NESearchByScannerScreen
    private val index: Int

    init {
        this.screen = screen
        this.index = index
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // The document from the navigation arguments may be null; the keyboard is hidden
                // only while an activity is attached.
                screen.viewModel.processCode(
                    code = screen.binding!!.codeInput.text.toString(),
                    selectedDocument = screen.args.selectedDocument)
                screen.activity?.run { hideKeyboard() }
            }

            1 -> {
                screen.cameraUtils?.enableTorch(enable = false)
            }

            else -> {
                screen.viewModel.value = screen.viewModel.value.withResume(true)
            }
        }
    }
}
