/*
 * Reacts to spinner selections on the cards beneficiary screen by ignoring position 0 and passing
 * position minus one to setSelectedHouseholdBeneficiary, so position 3 selects index 2.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.AdapterView

internal class CardsBeneficiaryItemSelectedListener(private val screen: NGDistributeCardsBeneficiaryScreen) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        if (position != 0) {
            // When household grouping is enabled and the chosen document is not HOUSEHOLD_NAME,
            // the handler returns before setSelectedHouseholdBeneficiary is called, including when
            // no beneficiaries group is stored.
            if (screen.configuration.configuration.verificationMethods.householdGrouping &&
                screen.distributeSharedVm.value.document?.type != "HOUSEHOLD_NAME"
            ) {
                val selectedHouseholdBeneficiariesGroup =
                    screen.distributeSharedVm.value.selectedHouseholdBeneficiariesGroup
                        ?: return
                val keys = selectedHouseholdBeneficiariesGroup.keys
                val selectedKey = keys.elementAt(position - 1)

                return
            }

            screen.distributeSharedVm.setSelectedHouseholdBeneficiary(position - 1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Unused.
    }

}
