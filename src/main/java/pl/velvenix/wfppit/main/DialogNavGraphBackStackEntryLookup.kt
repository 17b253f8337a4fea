package pl.velvenix.wfppit.main

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Looks up the back stack entry of the navigation graph [gr] from the fragment's navigation controller.
 */
class DialogNavGraphBackStackEntryLookup(
    private val f: BaseDialogFragment,
    private val gr: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws IllegalArgumentException when graph gr is not on the back
        // stack.
        return f.findNavController().getBackStackEntry(gr)
    }
}
