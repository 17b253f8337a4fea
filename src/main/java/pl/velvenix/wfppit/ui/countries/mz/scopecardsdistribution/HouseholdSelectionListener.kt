/*
 * Reacts to a spinner pick on the beneficiary screen: with household search enabled and a document
 * other than HOUSEHOLD_NAME, the pick selects a household from the group's keys, otherwise a
 * beneficiary by position.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import android.widget.AdapterView

class HouseholdSelectionListener(val screen: MZScopecardsDistributeCardsBeneficiaryScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is ignored and later positions shift down by one, so position 3 picks key or
        // beneficiary index 2.
        if (position == 0) return
        val useHouseholdSearch = screen.configuration.getConfiguration().householdSettings.isHouseholdSearchEnabled
        val doHouseholdSearch = screen.viewModel.getValue().document?.type != "HOUSEHOLD_NAME"
        if (useHouseholdSearch && doHouseholdSearch) {
            screen.viewModel.getValue().selectedHouseholdBeneficiariesGroup?.let { group ->
                val householdId = group.keys.elementAtOrNull(index = position - 1)
                householdId?.let { screen.viewModel.setSelectedHouseholdGroupBeneficiary(householdId = householdId) }
            }
        } else {
            screen.viewModel.selectBeneficiary(position - 1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
