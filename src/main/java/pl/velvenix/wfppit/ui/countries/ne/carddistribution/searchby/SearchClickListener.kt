/*
 * Serves two screens through the base fragment type. Index 0 resets the search state to a fresh
 * SearchByZenraVikData and navigates up, and any other index opens the add-witness screen for a
 * new entry.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View

import app.searchverify.SearchByZenraVikData

class SearchClickListener(
  private val owner:NESearchByBaseFragment,
  private val index: Int
):View.OnClickListener {

  override fun onClick(v: View) {
    with(owner) {
      when (index) {
        0 -> {
          // The cast throws ClassCastException unless index 0 comes from the beneficiary-name
          // screen; the other branch likewise requires the witnesses list screen.
          this as NESearchByBeneficiaryNameScreen
          viewModel.value = SearchByZenraVikData.create()
          viewModel.navigator.navigateUp()
        }

        else -> {
          this as NESearchByWitnessesListScreen
          viewModel.navigator.navigateDirections(
            NESearchByCollectorScreenDirections.ShowAddWitnessScreen(
              itemToEditPosition= -1,
              witnessIdNumber = null
            )
          )
        }
      }
    }
  }
}
