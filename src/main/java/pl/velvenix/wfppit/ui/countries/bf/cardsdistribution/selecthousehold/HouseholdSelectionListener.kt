/*
 * Turns a spinner choice into a household selection. Position 0 is ignored, and position n picks
 * the key at index n−1 of the loaded household group map, which is then handed to the view model.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold

import android.view.View
import android.widget.AdapterView

class HouseholdSelectionListener(
    val screen: BFSelectHouseholdScreen
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first spinner entry is a placeholder
        if (position == 0) return
        with(screen.viewModel) {
            val beneficiariesGroup =
                value.selectedHouseholdBeneficiariesGroup ?: return
            // Choices made before the map has loaded, or beyond its size, are dropped; for
            // example, position 2 picks the key at index 1.
            val clickedBeneficiaryHouseholdId =
                beneficiariesGroup.keys.elementAtOrNull(position - 1) ?: return
            setSelectedHouseholdGroupBeneficiary(clickedBeneficiaryHouseholdId)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
