/*
 * Routes clicks on the NFC scanner screen by the integer action. Action 0 sends the typed code to
 * the view model, tagged as a camera scan, and then hides the keyboard. Any other value only shows
 * loading.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.view.View
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// action selects which button of the NFC scanner screen this listener handles
class AddReturnNfcScreenClickListener(private val screen: AddReturnNFCScannerScreen, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                screen.viewModel.processCode(
                    screen.binding!!.codeInput.text.toString(),
                    scannerViewType = ScannerViewType.CAMERA
                )
                // Hiding the keyboard is skipped when the screen has no activity.
                screen.activity?.let { activ -> NetworkUtils.hideKeyboard(activ) }
            }
            else -> screen.viewModel.showLoading()
        }
    }
}
