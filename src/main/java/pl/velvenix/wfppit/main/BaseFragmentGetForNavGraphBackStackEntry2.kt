package pl.velvenix.wfppit.main

import androidx.compose.ui.node.w_2
import androidx.navigation.NavBackStackEntry

/**
 * Looks up the back stack entry of the navigation graph [gr] from the fragment's navigation controller.
 */
class BaseFragmentGetForNavGraphBackStackEntry2(private val f: BaseFragment,private val gr: Int) : () -> NavBackStackEntry {


    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws IllegalArgumentException when graph gr is not on the back
        // stack.
        return w_2.r(f).getBackStackEntry(gr)
    }
}
