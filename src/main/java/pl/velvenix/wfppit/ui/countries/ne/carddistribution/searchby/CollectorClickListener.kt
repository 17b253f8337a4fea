/*
 * Dispatches the collector screen's buttons by index. 0 goes back, and 1 opens the modify-ID
 * screen in ADD mode. Any other index loads the PERSONAL_ID document, marks the scan as document
 * verification and opens the scanner with it.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View

import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

class CollectorClickListener(
  private val owner:NESearchByCollectorScreen,
  private val index: Int
):View.OnClickListener {

  override fun onClick(v: View) {
    with(owner) {
      when (index) {
        0 -> {
          goBack()
        }

        1 -> {
          viewModel.navigator.navigateDirections(
            NESearchByCollectorScreenDirections.ShowNeModifyIdScreen(operationType = ModifyIdOperationType.ADD)
          )

        }

        else -> {
          val paymentInstrument = documentHelper.loadDocument(
            "PERSONAL_ID"
          )
          // The scan type travels in shared state, not in the navigation arguments, which carry
          // only the document.
          viewModel.value =
            viewModel.value.withScanType(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN)
          viewModel.navigator.navigateDirections(
            NESearchByCollectorScreenDirections.ShowSearchByScannerScreen(
              paymentInstrument
            )
          )
        }
      }
    }
  }
}
