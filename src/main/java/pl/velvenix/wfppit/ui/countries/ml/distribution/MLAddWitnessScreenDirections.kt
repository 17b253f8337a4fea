/*
 * Supplies the argument-free navigation action leading from the add-witness screen to the
 * witnesses list.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class MLAddWitnessScreenDirections {
    companion object {
        fun showMLWitnessesListScreen(): NavDirections = ActionOnlyNavDirections(R.id.showMLWitnessesListScreen)
    }
}
