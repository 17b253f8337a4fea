/*
 * Maps a numeric action id to a home-screen action when its view is clicked: id 1 starts
 * synchronization, and the other ids pick a FlowType, with any unlisted id falling back to
 * redemption with a site-choice title.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.view.View
import android.view.animation.AnimationUtils
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class HomeMainClickListener(private val screen: HomeScreen, private val actionId: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (actionId) {
      0 -> screen.vm.postFlowEvent(FlowType.DISBURSEMENT_DISTRIBUTION, null)
      1 -> {
        // Requires the drawer binding to exist, or the !! throws; the rotation starts before
        // performSync, which gets no completion callback.
        screen.drawerViewBinding!!.drawerSyncImg.startAnimation(
          AnimationUtils.loadAnimation(screen.requireContext(), R.anim.rotation)
        )
        screen.vm.performSync(null)
      }
      2 -> screen.vm.setFlow(FlowType.SEND_AND_RECEIVE, "")
      3 ->
        screen.vm.postFlowEvent(FlowType.CARDS_DISTRIBUTION, null)
      4 -> screen.vm.postFlowEvent(FlowType.FINAL_CHECK, null)
      5 -> screen.vm.postFlowEvent(FlowType.PHONE_MODIFICATION, null)
      else ->
        screen.vm.postFlowEvent(
          FlowType.REDEMPTION, screen.getString(R.string.choose_redemption_site)
        )
    }
  }
}
