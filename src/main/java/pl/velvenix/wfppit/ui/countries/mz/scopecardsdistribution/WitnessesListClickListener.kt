/*
 * Handles clicks on the witnesses list screen. clickId 0 goes back, and any other id navigates to
 * the flow type held in the shared distribution data.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View

class WitnessesListClickListener(val screen: MZScopecardsWitnessesListScreen, val clickId:Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(clickId) {
      0 -> screen.onBackPressed()
      else -> {
        val distributeFlowType = (screen.viewModel.getTyped() as MZScopecardsDistributeSharedData).flowType
        screen.viewModel.navigateToFlow(distributeFlowType)
      }
    }
  }
}
