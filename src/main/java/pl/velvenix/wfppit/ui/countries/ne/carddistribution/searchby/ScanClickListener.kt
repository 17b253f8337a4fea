/*
 * Index 0 sets the scan type to card scan and opens the scanner with no payment instrument. Any
 * other index shows a confirmation dialog whose callback goes back.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View

import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.DialogUtils

class ScanClickListener( private val owner:NESearchByBeneficiaryScreen, private val index: Int):View.OnClickListener {

  override fun onClick(v: View) {
    with(owner) {
      when (index) {
        0 -> {
          viewModel.value = viewModel.value.withScanType(ScanType.CARD_SCAN)
          viewModel.navigator.navigateDirections(
            NESearchByCollectorScreenDirections.ShowSearchByScannerScreen(cardPaymentInstrument = null)
          )
        }

        else -> {
          DialogUtils.showConfirmationDialog(requireContext()) { goBack() }
        }
      }
    }
  }
}
