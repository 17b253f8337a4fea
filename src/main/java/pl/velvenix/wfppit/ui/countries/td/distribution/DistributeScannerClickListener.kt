/*
 * Routes the scanner screen's buttons by id: 0 submits the typed code, 1 turns the torch off, 2
 * resets scanning, and any other id switches to NFC.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

internal class DistributeScannerClickListener(
    private val screen: TDDistributeScannerScreen,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val model = screen.distributeViewModel
                // The typed code is processed with the screen's document; binding must be set, or
                // the !! throws. The keyboard is hidden only while the screen has an activity.
                model.processCode(
                    (screen.binding!!.codeInput as EditText).text.toString(),
                    document = screen.document
                )
                screen.activity?.let {
                    NetworkUtils.hideKeyboard(it)
                }
            }

            1 -> screen.cameraUtils?.enableTorch(false)
            2 -> screen.distributeViewModel.resetScanning()
            else -> {
                // scannerViewType is set to NFC before applyScannerViewType receives it.
                screen.applyScannerViewType(ScannerViewType.NFC.also {
                    screen.scannerViewType = it
                })
            }

        }
    }

}
