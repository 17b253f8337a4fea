/*
 * Runs one click behaviour chosen by a fixed action code: 0 submits the typed code, 1 resumes
 * scanning, 2 turns the torch off, and any other value switches to NFC.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class BFCardScannerClickListener(
  private val screen: BFCardScannerScreen,
  private val action: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        val viewModel = screen.viewModel
        val cardNumber = screen.binding!!.codeInput.text.toString()
        // Passing false makes the view model compare the typed code with the card's barcode, not
        // with its NFC number.
        viewModel.processCode(cardNumber, false)
        screen.activity?.let { activity -> activity.hideKeyboard() }
      }
      1 -> {
        screen.viewModel.resumeScanning()
      }
      2 -> {
        screen.cameraUtils?.enableTorch(enable = false)
      }
      else -> {
        screen.scannerViewType = ScannerViewType.NFC
        screen.updateScannerView(ScannerViewType.NFC)
      }
    }
  }
}
