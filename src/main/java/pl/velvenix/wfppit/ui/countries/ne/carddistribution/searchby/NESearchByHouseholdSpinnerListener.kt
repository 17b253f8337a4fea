/*
 * Applies a household spinner choice to the collector screen's view model, mapping each position
 * after the placeholder to index position minus 1.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import android.widget.AdapterView

class NESearchByHouseholdSpinnerListener(screen: NESearchByCollectorScreen) : AdapterView.OnItemSelectedListener {
    private val screen: NESearchByCollectorScreen

    init {
        this.screen = screen
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the spinner's placeholder entry
        if (position != 0) {
            var currentState = screen.viewModel.value
            // Other document types pick a group key in map iteration order, e.g. position 3 gives
            // the third key; elementAtOrNull turns an out-of-range index or a null map into a
            // no-op.
            if (currentState.document?.type != "HOUSEHOLD_NAME") {
                screen.viewModel.value.selectedHouseholdBeneficiariesGroup?.keys?.elementAtOrNull(position - 1)?.let { key ->
                    screen.viewModel.setSelectedHouseholdGroupBeneficiary(key)
                }
            } else {
                // Direct indexing throws past the end of the list; the state is built locally and
                // published in one assignment.
                currentState.selectedHouseholdBeneficiaries[position - 1].run {
                    currentState = currentState.withBeneficiary(this).withBeneficiaryId(this.id)
                    currentState = currentState.withSelectedHouseholdId(householdMembership.firstOrNull()?.id)
                }
                screen.viewModel.value = currentState
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
