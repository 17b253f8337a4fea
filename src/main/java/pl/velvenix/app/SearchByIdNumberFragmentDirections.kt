package pl.velvenix.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/**
 * The search-by-id-number step's action: a beneficiary in several households picks one of them on
 * the select-household-id screen (the distribute flow graph's action to it).
 */
class SearchByIdNumberFragmentDirections private constructor() {
    companion object {
        fun showSelectHouseholdIdScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showSelectHouseholdIdScreen)
    }
}
