/*
 * Turns spinner selections on the card distribution screen into a household or a beneficiary
 * choice in the shared view model. Both are offset by one, because position 0 selects nothing.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import android.widget.AdapterView

public class DistributeCardsSpinnerListener(
    private val screen: DistributeCardsBeneficiaryScreen
) : AdapterView.OnItemSelectedListener {
    public override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) return
        // Households are used only when the flow enables household selection and the current
        // document type is not HOUSEHOLD_NAME.
        val isHouseholdAccessible =
            screen.configuration.flow().settings.householdSelection &&
                    (screen.distributeSharedVm.currentState().document?.type != "HOUSEHOLD_NAME")
        if (isHouseholdAccessible) {
            // Takes the key in iteration order, so position 3 gives the third key; a null group or
            // an index out of range leaves the selection unchanged.
            val householdForPosition = screen.distributeSharedVm.currentState().selectedHouseholdBeneficiariesGroup?.keys?.elementAtOrNull(position - 1)
            if (householdForPosition != null) {
                screen.distributeSharedVm.selectHousehold(householdForPosition)
            }
        } else {
            screen.distributeSharedVm.selectBeneficiary(position - 1)
        }
    }

    public override fun onNothingSelected(parent: AdapterView<*>?) {
        //Method intentionally empty
    }
}
