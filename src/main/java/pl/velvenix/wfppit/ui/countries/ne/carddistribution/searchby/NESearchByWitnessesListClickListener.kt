/*
 * Handles witness list clicks: index 0 navigates up and then clears the witnesses in view model
 * state to null, and any other index continues to the search by beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View

class NESearchByWitnessesListClickListener(screen: NESearchByWitnessesListScreen, index: Int) : View.OnClickListener {
    private val screen: NESearchByWitnessesListScreen
    private val index: Int

    init {
        this.screen = screen
        this.index = index
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                screen.viewModel.navigator.navigateUp()
                screen.viewModel.value = screen.viewModel.value.withWitnesses(null)
            }
            else -> {
                screen.viewModel.navigateToSearchByBeneficiary()
            }
        }
    }
}
