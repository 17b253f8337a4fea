/*
 * Turns a pick in the choose-beneficiary spinner into a selected beneficiary or household.
 * Position 0 means no choice, and every other position is shifted down by one. An empty group map
 * sends the index to a launched block, while a filled map resolves the index to a household key.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

class ChooseBeneficiaryItemSelectedListener(val screen: CDChooseBeneficiaryScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
        // The spinner held by the binding is set back to its first entry after each real pick.
        if (position != 0) {
            (screen.binding!!.f as Spinner).setSelection(0)
            val householdBeneficiaryGroup = screen.viewModel.value.selectedHouseholdBeneficiariesGroup
            // A group that is non-null but empty passes the index itself to the launched block. A
            // null group matches neither branch and does nothing.
            if (householdBeneficiaryGroup != null && householdBeneficiaryGroup.isEmpty()) {
                val model = screen.viewModel
                launchInScope(
                    model,
                    setSelectedHouseholdBeneficiaryBlock(model, position - 1)
                )
            } else {
                householdBeneficiaryGroup?.let {
                    // For example, position 3 takes the third key in the map's iteration order. A
                    // null key is skipped, and a missing household name throws.
                    val selectedHouseholdId = householdBeneficiaryGroup.keys.elementAt(position - 1)
                    selectedHouseholdId?.let { id ->
                        screen.viewModel.setSelectedHouseholdGroupBeneficiary(
                            selectedHouseholdId,
                            householdBeneficiaryGroup[id]?.householdName ?: throw Exception("Household name cannot be null")
                        )
                    }
                }
            }
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }
}
