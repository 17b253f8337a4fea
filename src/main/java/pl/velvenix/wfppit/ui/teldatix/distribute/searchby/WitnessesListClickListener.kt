/*
 * Click handler for the witnesses list screen; the finish branch passes the view model's current
 * flowType to finishFlow, read at click time.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View

// actionType 0 goes back, anything else finishes the flow
class WitnessesListClickListener(val screen: WitnessesListScreen, val actionType: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(actionType){
      0 -> {
        screen.apply {
          onBackPressed()
        }
      }
      else -> {
        screen.apply {
          distributeSharedVm.finishFlow(distributeSharedVm.value.flowType)
        }
      }
    }
  }
}
