/*
 * Gives the search-by flow's two actions that take no arguments, one to the collector search
 * screen and one to the confirmation screen. Each call returns a new ActionOnlyNavDirections that
 * holds only the action id.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/**
 * Private constructor: only the companion's direction factories are used.
 */
class NESearchByZenraVikFragmentDirections private constructor() {
    companion object {
        fun showSearchByCollectorScreen(): NavDirections = ActionOnlyNavDirections(R.id.showSearchByCollectorScreen)

        fun showConfirmationScreen(): NavDirections = ActionOnlyNavDirections(R.id.showConfirmationScreen)
    }
}
