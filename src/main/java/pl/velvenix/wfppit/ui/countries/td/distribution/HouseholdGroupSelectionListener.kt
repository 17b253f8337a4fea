/*
 * Reacts to the household group spinner by loading the chosen group's beneficiary into the shared
 * view model.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import android.widget.AdapterView
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

internal class HouseholdGroupSelectionListener(
    private val screen: TDDistributeCardsBeneficiaryScreen
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) return
        val beneficiaries = screen.distributeViewModel.value.selectedHouseholdBeneficiariesGroup
        beneficiaries?.run {
            // The first spinner entry is not a household group.
            keys.elementAtOrNull(position - 1)?.also { householdKey ->
                val model = screen.distributeViewModel
                model.launchLoadingSingular {
                    model.setSelectedHouseholdGroupBeneficiary(householdKey)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
