/*
 * Handles the modify id screen's two buttons: one goes back, and the other submits the typed id
 * with its selected document type.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import android.widget.EditText
import android.widget.Spinner

// actionType 0 goes back, anything else submits the entered id
class ModifyIdClickListener(val screen: ModifyIdScreen, val actionType: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    var identityType : String
    when(actionType){
      0 -> {
        screen.apply {
          onBackPressed()
        }
      }
      else -> {
        screen.apply {
          with(documentHelper){
            // The document type is resolved from the spinner's selected position first, because
            // the submit call also needs that type to look up its document info.
            identityType = documentTypeAt((binding!!.i as Spinner).selectedItemPosition, false)
            distributeSharedVm.submitModifiedId((binding!!.f as EditText).text.toString(), identityType, operationType.value, documentHelper.documentInfoFor(identityType))
          }
        }
      }
    }
  }
}
