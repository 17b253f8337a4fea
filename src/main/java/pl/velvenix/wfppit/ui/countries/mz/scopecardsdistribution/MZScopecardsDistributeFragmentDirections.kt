package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/**
 * Directions from the scopecards distribute steps to the search-by-collector screen.
 */
class MZScopecardsDistributeFragmentDirections private constructor() {
    companion object {
        fun showMZScopecardsSearchByCollectorScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showMZScopecardsSearchByCollectorScreen)
    }
}
