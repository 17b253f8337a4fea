/*
 * Routes the chooser's three buttons. Home navigates straight to the global home action. Food and
 * LNS first write the chosen sub-flow to the session, then navigate to their own screen, using the
 * screen's view model for both steps.
 */
package pl.velvenix.wfppit.ui.countries.ps

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.SubFlowType

class SubFlowClickListener(private val screen: PSChooseSubFlowScreen, private val nav: NavTo) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (nav) {
            NavTo.TO_HOME -> screen.vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showHomeScreenGlobal))
            NavTo.TO_FOOD -> {
                screen.vm.sessionReader.subFlow = FOOD
                screen.vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSFoodTeldaTix))
            }
            NavTo.TO_LNS -> {
                screen.vm.sessionReader.subFlow = LNS
                screen.vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSLNSTeldaTix))
            }
        }
    }

    companion object {
        /**
         * Private aliases for the session enum values, used in onClick.
         */
        private val FOOD: SubFlowType = pl.velvenix.wfppit.session.SubFlowType.FOOD
        private val LNS: SubFlowType = pl.velvenix.wfppit.session.SubFlowType.LNS

        /**
         * A sealed class of objects lets the when in onClick cover every case without an else
         * branch.
         */
        sealed class NavTo(){
            object TO_HOME : NavTo()
            object TO_FOOD : NavTo()
            object TO_LNS : NavTo()
        }
    }
}
