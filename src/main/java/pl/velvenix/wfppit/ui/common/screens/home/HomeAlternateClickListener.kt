/*
 * Maps a numeric action id to a home-screen action when its view is clicked: id 0 resets the
 * session flow and navigates to the choose-type screen, 2 runs the synchronization check, and the
 * others pick a FlowType, with any unlisted id falling back to verification with a site-choice
 * title.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.view.View
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class HomeAlternateClickListener(private val screen: HomeScreen, private val actionId: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (actionId) {
      0 -> {
        val model = screen.vm
        // Reset the chosen flow before navigating away
        val sessionWriter = screen.sessionReader
        sessionWriter.flow = FlowType.NOT_SELECTED
        sessionWriter.idToken = ""
        model.navigator.navigateDirections(GlobalNavigationDirections.showChooseTypeScreen())
      }
      1 -> screen.vm.postFlowEvent(FlowType.DISBURSEMENT_FINAL_CHECK, null)
      2 -> screen.vm.checkSynchronisationState()
      3 -> screen.vm.postFlowEvent(FlowType.ELIGIBILITY_CHECK, null)
      4 -> screen.vm.postFlowEvent(FlowType.PINS_DISTRIBUTION, null)
      // Unlike the other flow branches, this one calls setFlow instead of postFlowEvent.
      5 -> screen.vm.setFlow(FlowType.REPORT_AS_LOST, "")
      else -> screen.vm.postFlowEvent(FlowType.VERIFICATION, screen.getString(R.string.choose_verification_site))
    }
  }
}
