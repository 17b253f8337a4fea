/*
 * Click handler for the scanner screen, keyed by action id. Action 0 submits the typed code with
 * the selected document type and then checks the network connection. Action 1 turns the torch off,
 * and action 2 shows loading. Any other id records NFC as the screen's scanner view type and shows
 * that view.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class ScannerScreenActionListener(private val screen: SYScopecardsDistributionScannerScreen, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) = screen.run {
        when (actionId) {
            0 -> with(viewModel) {
                processCode(binding.codeInput.text.toString(), documentType = selectedDocument)
                activity?.let { NetworkUtils.checkConnection(it) }
            }
            1 -> {
                cameraUtils?.enableTorch(false)
            }
            2 -> {
                viewModel.showLoading()
            }
            else -> {
                scannerViewType = ScannerViewType.NFC
                showScannerView(scannerViewType)
            }
        }
    }
}
