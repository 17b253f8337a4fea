/*
 * Maps the selected adapter position to a Status and stores it on the out-of-the-list collector in
 * the add-collector view model's state.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.view.View
import android.widget.AdapterView
import pl.velvenix.wfppit.domain.model.Status

class PregnancyStatusSelectedListener(private val screen: PSLNSDistributionAddCollectorScreen) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val data = screen.viewModel
        // Positions 0 to 4 must match the adapter's item order; for example, position 2 becomes
        // MOTHERHOOD. Any other position throws UnsupportedOperationException, even when no
        // collector exists.
        val selectedStatus = when(position) {
            0 -> Status.PREGNANCY
            1 -> Status.BREASTFEEDING
            2 -> Status.MOTHERHOOD
            3 -> Status.FATHER_OTHER
            4 -> Status.NOT_SELECTED
            else -> throw UnsupportedOperationException("Status $position not supported!")
        }
        // With no collector in the state, the chosen status is dropped.
        val result = data.value.outOfTheListNewBeneficiary
        if (result != null) {
            data.value = data.value.withOutOfTheListNewBeneficiary(result.copy(status = selectedStatus))
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
