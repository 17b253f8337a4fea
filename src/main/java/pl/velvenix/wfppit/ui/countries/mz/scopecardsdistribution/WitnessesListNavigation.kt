/*
 * Builds argument-free directions for the witnesses list action, which the add-witness listener
 * uses after a witness is saved.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class WitnessesListNavigation {
    companion object {
        fun showMZScopecardsWitnessesListScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showMZScopecardsWitnessesListScreen)
    }
}
