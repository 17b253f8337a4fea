/*
 * Responds to an adapter-view selection on the search-by-collector screen by picking either a
 * household group or a single beneficiary in the view model, depending on a configuration flag.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import android.widget.AdapterView

class HouseholdGroupSelectedListener(val screen: MZScopecardsSearchByCollectorScreen) : AdapterView.OnItemSelectedListener {

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // Position 0 has no entry behind it; entries start at position 1
    if(position == 0) return
    if(screen.configuration.configuration.identifyPICollector.allowHouseholdBeneficiariesGroup) {
      val householdGroups = (screen.viewModel.getTyped() as MZScopecardsDistributeSharedData).selectedHouseholdBeneficiariesGroup
      // The position shifts down by one. elementAtOrNull gives null when there are no groups or
      // the index is past the end, and then nothing is set.
      val key = householdGroups?.keys?.elementAtOrNull(position - 1)
      if (key != null) {
        screen.viewModel.setSelectedHouseholdGroupBeneficiary(key)
      }
    } else {
      // Without groups, position 1 selects beneficiary index 0.
      screen.viewModel.selectBeneficiary(position - 1)
    }
  }
}
