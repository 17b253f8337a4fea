/*
 * Passes spinner selections on the PINs beneficiary screen to setSelectedHouseholdBeneficiary,
 * skipping position 0 and shifting the rest down by one, so position 1 selects index 0.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.AdapterView

internal class PinsBeneficiaryItemSelectedListener(private val screen: NGDistributePinsBeneficiaryScreen) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        if (position != 0) {
            screen.distributeSharedVm.setSelectedHouseholdBeneficiary(position - 1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Unused.
    }

}
