package pl.velvenix.wfppit.mvvm

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavAction
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

interface NavigationController {

    /**
     * These are the navigation requests a controller records. Back carries the same arguments as
     * popBackStack.
     */
    sealed class NavigationEvent {
        data class NavigationAction(
            @IdRes val resId: Int,
            val args: Bundle?,
            val navOptions: NavOptions?,
            val navigatorExtras: Navigator.Extras?
        ) : NavigationEvent()
        data class Back(val destinationId: Int?, val popDestination: Boolean) : NavigationEvent()
    }

    fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null)
    fun navigateUp()

    /** The names other callers use: back one screen, and navigate to an action or destination id with arguments. */
    fun navigateBack() = navigateUp()
    fun navigateToAction(@IdRes resId: Int, args: Bundle?) = navigate(resId, args)

    /**
     * Only the action id and arguments are passed on; navOptions and navigatorExtras stay null.
     */
    fun navigateDirections(directions: NavDirections) = navigate(directions.actionId, directions.arguments)
    fun navigate(directions: NavDirections) = navigateDirections(directions)
    fun navigateAction(action: NavAction, args: Bundle?)
    /** The directions' action with the given arguments in place of their own. */
    fun navigateAction(directions: NavDirections, args: Bundle?) = navigate(directions.actionId, args)

    fun canNavigateBack(): Boolean
    fun hasDestination(destinationId: Int): Boolean
    fun popBackStack(destinationId: Int?, popDestination: Boolean)

    /** Back to [destinationId] on the back stack (the add-collector screen's return to the collector list). */
    fun navigateTo(@IdRes destinationId: Int, inclusive: Boolean) = popBackStack(destinationId, inclusive)

    /**
     * This processes the events queued by the navigation calls above.
     */
    fun executePending()
}
