/*
 * Reacts to a row chosen in the household spinner by storing the chosen household key and name in
 * the search screen's view model.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.AdapterView

class HouseholdSelectedListener(val screen: CDSearchByCollectorScreen) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val data = screen.viewModel.value
        // Position 0 is skipped, and position p maps to key index p - 1 of the group map in its
        // iteration order, so position 3 selects the third key.
        if (position == 0) {
            return
        }

        data.selectedHouseholdBeneficiariesGroup?.let { householdBeneficiariesGroup ->
            val key = householdBeneficiariesGroup.keys.elementAt(position - 1) ?: return
            val householdBeneficiaries = householdBeneficiariesGroup[key] ?: throw Exception("Household name cannot be null")
            val householdName = householdBeneficiaries.householdName ?: throw Exception("Household name cannot be null")
            screen.viewModel.setSelectedHouseholdGroupBeneficiary(key, householdName)
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
