/*
 * One click listener for four screens, where which fixes the screen type the fragment is cast to:
 * 0 add-witness navigates up, 1 confirmation closes, 2 search-by goes back, and others open the
 * add-witness form from the witnesses list.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View

class ScopecardsClickListener(val fragment: BaseMZScopecardsDistributeScreen, private val which: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                (fragment as MZScopecardsAddWitnessScreen).viewModel.navigator.navigateUp()
            }
            1 -> {
                (fragment as MZScopecardsConfirmationScreen).viewModel.closeScreen()
            }
            2 -> {
                (fragment as MZScopecardsSearchByScreen).onBackPressed()
            }
            else -> {
                (fragment as MZScopecardsWitnessesListScreen).viewModel.showAddWitnessScreen()
            }
        }
    }
}
