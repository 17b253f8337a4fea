/*
 * Handles clicks on the search-by-collector screen, and clickId picks the action. 0 goes back, 1
 * opens the modify-ID screen in ADD mode, and any other id scans the PERSONAL_ID document.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class SearchByCollectorClickListener(val screen: MZScopecardsSearchByCollectorScreen, val clickId:Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(clickId) {
      0 -> screen.onBackPressed()
      1 -> screen.viewModel.navigation.navigate(
        MZScopecardsDistributeDirections.ShowMZScopecardsModifyIdScreen(MZScopecardsModifyIdOperationType.ADD)
      )
      else -> screen.viewModel.startScan(
        ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
        screen.documentHelper.getDocument("PERSONAL_ID")
      )
    }
  }
}
