/*
 * Sets the selected household beneficiary when a spinner item is picked, mapping spinner position
 * p to key p - 1 of the current group map.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import android.widget.AdapterView

class TDSearchByCollectorItemSelectedListener(val screen: TDSearchByCollectorScreen): AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first item is not a household group
        if (position == 0) {
            return
        }

        // Position 3 takes the third key; a missing map or a position past its keys does nothing.
        screen.getDistributeViewModel().value.selectedHouseholdBeneficiariesGroup?.keys
            ?.elementAtOrNull(position - 1)
            ?.let {
                screen.getDistributeViewModel().setSelectedHouseholdGroupBeneficiary(it)
            }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
