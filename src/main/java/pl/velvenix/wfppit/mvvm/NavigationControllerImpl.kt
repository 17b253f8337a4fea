/*
 * Records navigation requests as a list of events and does not act on a navigation graph. Forward
 * moves append a NavigationAction, and back moves append a Back.
 */
package pl.velvenix.wfppit.mvvm

import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

class NavigationControllerImpl : NavigationController {

    private var pendingActions = emptyList<NavigationController.NavigationEvent>()

    override fun navigate(resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        pendingActions = pendingActions + NavigationController.NavigationEvent.NavigationAction(resId, args, navOptions, navigatorExtras)
    }

    override fun navigateUp() {
        // Going up is recorded as a Back with no destination and popDestination false.
        popBackStack(null, false)
    }

    override fun navigateAction(action: NavAction, args: Bundle?) {
        // Only the action's destination id is kept. Options and extras are recorded as null.
        pendingActions = pendingActions + NavigationController.NavigationEvent.NavigationAction(action.destinationId, args, null, null)
    }

    override fun canNavigateBack(): Boolean {
        return false
    }

    override fun hasDestination(destinationId: Int): Boolean {
        return false
    }

    override fun popBackStack(destinationId: Int?, popDestination: Boolean) {
        pendingActions = pendingActions + NavigationController.NavigationEvent.Back(destinationId, popDestination)
    }

    override fun executePending() {
        // Keeps only the newest event. For example, [NavigationAction, Back] becomes [Back], and
        // an empty list stays empty.
        pendingActions = listOfNotNull(pendingActions.lastOrNull())
    }
}
