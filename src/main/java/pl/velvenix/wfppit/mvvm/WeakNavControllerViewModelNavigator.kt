package pl.velvenix.wfppit.mvvm

import org.slf4j.LoggerFactory

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigator
import androidx.navigation.a_2
import androidx.navigation.m_2
import androidx.navigation.q_2
import java.lang.ref.WeakReference
import pl.velvenix.wfppit.cbt.R

/**
 * Holds the controller weakly so this navigator never keeps it alive; once it is collected, every
 * call does nothing.
 */
data class WeakNavControllerViewModelNavigator(
        private val navController: WeakReference<NavController>
) : NavigationController {

    constructor(controller: NavController) : this(WeakReference(controller))

    private val logger = LoggerFactory.getLogger(WeakNavControllerViewModelNavigator::class.java)

    override fun executePending() {
        // Pops back to the start destination of the current graph.
        navController.get()?.run {
            val destination = d(this.i().D)
            (destination as? NavGraph)?.let {
                (destination as NavGraph)
                q(destination.D, false)
            } ?: run {
                destination?.let {
                    q(destination.z, false)
                }
            }
        }
    }

    override fun navigate(resId: Int, args: Bundle?, navOptions: q_2?, navigatorExtras: Navigator.a_2?) {
        // Navigation failures are logged and swallowed, so callers never receive an exception from
        // navigating.
        try {
            navController.get()?.m(resId, args, navOptions, navigatorExtras)
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }

    override fun hasDestination(resId: Int): Boolean {
        // Only an IllegalArgumentException from the lookup gives false; with the reference
        // cleared, the lookup is skipped and the result is true.
        return try {
            navController.get()?.f(resId)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun navigateUp() {
        // Passing null selects the no-argument branch of popBackStack.
        popBackStack(null, false)
    }

    override fun navigateDirections(directions: m_2) {
        try {
            navController.get()?.o(directions)
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }

    override fun navigateAction(actionId: a_2, args: Bundle?) {
        try {
            navController.get()?.m(actionId.a, args, null, null)
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }

    override fun canNavigateBack(): Boolean {
        // False when the controller is gone or the inner call returns null.
        return navController.get()?.g()?.z == R.id.securityRequirementScreen
    }

    override fun popBackStack(popUpTo: Int?, inclusive: Boolean) {
        try {
            if (popUpTo != null) {
                navController.get()?.q(popUpTo, inclusive)
            } else {
                navController.get()?.p()
            }
        } catch (e: Exception) {
            logger.error("Navigate exception: {}", e)
        }
    }
}
