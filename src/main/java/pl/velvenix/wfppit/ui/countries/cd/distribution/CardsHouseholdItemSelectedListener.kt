/*
 * Selects a household group on the cards beneficiary screen when the spinner's choice changes.
 * Position 0 is treated as no choice, so the group's keys are indexed from position minus one.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.AdapterView

class CardsHouseholdItemSelectedListener(
    private val screen: CDDistributeCardsBeneficiaryScreen
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        val householdBeneficiaryGroup = screen.viewModel.value.selectedHouseholdBeneficiariesGroup
        // The map's key order must match the spinner's entries after the first one. A position
        // past the last key makes elementAt throw.
        if (position != 0 && householdBeneficiaryGroup != null) {
            // For example, position 2 picks the key at index 1.
            val selectedHouseholdId = householdBeneficiaryGroup.keys.elementAt(position - 1)
            selectedHouseholdId?.let {
                screen.viewModel.setSelectedHouseholdGroupBeneficiary(
                    selectedHouseholdId,
                    householdBeneficiaryGroup[it]?.householdName ?: throw Exception(
                        "Household name cannot be null"
                    )
                )
            }
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }
}
