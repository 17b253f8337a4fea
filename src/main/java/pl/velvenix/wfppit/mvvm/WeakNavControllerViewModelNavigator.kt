/*
 * Adapts a Jetpack NavController, held only through a weak reference, to the NavigationController
 * interface, so this object never keeps the controller alive. Each method dereferences the
 * reference first, and once the controller has been collected, every navigation or pop call does
 * nothing. Exceptions from navigate and pop calls are caught and logged rather than passed to the
 * caller. navigateUp routes through popBackStack with no target, so both use the same single-pop
 * path.
 */
package pl.velvenix.wfppit.mvvm

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigator
import androidx.navigation.NavAction
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R

data class WeakNavControllerViewModelNavigator(
        private val navController: WeakReference<NavController>
) : NavigationController {

    constructor(controller: NavController) : this(WeakReference(controller))

    private val logger = LoggerFactory.getLogger(WeakNavControllerViewModelNavigator::class.java)

    override fun executePending() {
        // Pops back to the start destination of the current graph.
        navController.get()?.run {
            // The graph's start destination can itself be a nested NavGraph, so it is looked up as
            // a destination before deciding what to pop to.
            val destination = findDestination(this.graph.startDestinationId)
            (destination as? NavGraph)?.let {
                (destination as NavGraph)
                // For a nested graph, the pop goes to that graph's own start destination, kept on
                // the stack because inclusive is false.
                popBackStack(destination.startDestinationId, false)
            } ?: run {
                destination?.let {
                    // For a plain start destination, the pop goes to the destination itself, which
                    // also stays on the stack.
                    popBackStack(destination.id, false)
                }
            }
        }
    }

    override fun navigate(resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        try {
            navController.get()?.navigate(resId, args, navOptions, navigatorExtras)
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }

    override fun hasDestination(resId: Int): Boolean {
        // getBackStackEntry throws IllegalArgumentException when no entry for resId is on the back
        // stack, so this checks the back stack, not the graph.
        return try {
            navController.get()?.getBackStackEntry(resId)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun navigateUp() {
        popBackStack(null, false)
    }

    override fun navigateDirections(directions: NavDirections) {
        try {
            navController.get()?.navigate(directions)
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }

    override fun navigateAction(actionId: NavAction, args: Bundle?) {
        try {
            // Only the action's destinationId is used, so any options or default arguments carried
            // by the NavAction are not applied.
            navController.get()?.navigate(actionId.destinationId, args, null, null)
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }

    override fun canNavigateBack(): Boolean {
        // Back navigation is reported as possible only on securityRequirementScreen, and is false
        // when the controller has been collected.
        return navController.get()?.currentDestination?.id == R.id.securityRequirementScreen
    }

    override fun popBackStack(popUpTo: Int?, inclusive: Boolean) {
        try {
            // A null popUpTo pops just the top entry, while a value pops to that id.
            if (popUpTo != null) {
                navController.get()?.popBackStack(popUpTo, inclusive)
            } else {
                navController.get()?.popBackStack()
            }
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }
}
