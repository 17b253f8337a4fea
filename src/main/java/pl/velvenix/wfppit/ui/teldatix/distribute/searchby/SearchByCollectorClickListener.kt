/*
 * Routes the search-by-collector screen's buttons: going back, opening the modify id screen in ADD
 * mode, or starting a verification document scan.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

// actionType 0 goes back, 1 opens adding an id, anything else starts a document scan
class SearchByCollectorClickListener(val screen: SearchByCollectorScreen, val actionType: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(actionType){
      0 -> {
        screen.apply {
          onBackPressed()
        }
      }
      1 -> {
        screen.apply {
          // Uses ADD here, while the nav listener opens the same screen with EDIT.
          distributeSharedVm.navigator.navigate(ModifyIdNavDirections.ShowModifyIdScreenAction(ModifyIdOperationType.ADD))
        }
      }
      else -> {
        screen.apply {
          with(documentHelper){
            // The scan always uses the document that documentHelper returns for the fixed
            // PERSONAL_ID key.
            distributeSharedVm.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentFor("PERSONAL_ID"))
          }
        }
      }
    }
  }
}
