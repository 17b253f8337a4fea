/*
 * Shares one click handler among three screens, casting the screen to the type that actionType
 * implies.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen

// actionType picks the screen: 0 add witness, 1 search by, anything else witnesses list
class ScreenActionClickListener(val screen: BaseDistributeScreen, val actionType: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(actionType){
      // Each branch casts, so a screen that does not match actionType throws ClassCastException; 0
      // navigates up through the view model's navigator rather than calling onBackPressed.
      0 -> {
        (screen as AddWitnessScreen).apply {
          distributeSharedVm.navigator.navigateUp()
        }
      }
      1 -> {
        (screen as SearchByScreen).apply {
          onBackPressed()
        }
      }
      else -> {
        (screen as WitnessesListScreen).apply {
          distributeSharedVm.goToNextStep()
        }
      }
    }
  }
}
