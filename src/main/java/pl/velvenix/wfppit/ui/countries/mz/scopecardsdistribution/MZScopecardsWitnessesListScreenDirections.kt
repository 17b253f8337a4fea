package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import androidx.navigation.NavDirections

/**
 * Directions from the witnesses list to the add-witness screen; -1 adds a new witness, any other
 * position edits that one.
 */
class MZScopecardsWitnessesListScreenDirections private constructor() {
    companion object {
        fun showMZScopecardsAddWitnessScreen(itemToEditPosition: Int, witnessIdNumber: String?): NavDirections =
            MZScopecardsDistributeDirections.ShowMZScopecardsAddWitnessScreen(itemToEditPosition, witnessIdNumber)
    }
}
