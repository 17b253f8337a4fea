/*
 * Runs one click behaviour chosen by a fixed action code: 0 navigates back, 1 turns the torch on,
 * and any other value switches to the camera view.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class BFCardScannerToggleClickListener(
  private val screen: BFCardScannerScreen,
  private val action: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        screen.viewModel.navigator.navigateUp()
      }
      1 -> {
        screen.cameraUtils?.enableTorch(enable = true)
      }
      else -> {
        screen.scannerViewType = ScannerViewType.CAMERA
        screen.updateScannerView(ScannerViewType.CAMERA)
      }
    }
  }
}
