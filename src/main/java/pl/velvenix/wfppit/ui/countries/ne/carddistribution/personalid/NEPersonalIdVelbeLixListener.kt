/*
 * Reacts to a household chosen in the multiple-beneficiaries spinner by selecting that group's
 * beneficiary in the view model and then opening the personal-ID beneficiary screen.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.view.View
import android.widget.AdapterView
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.launchInScope

class NEPersonalIdVelbeLixListener(
    private val screen: NEPersonalIdMultipleBeneficiariesScreen
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder entry, households start at 1
        if (position != 0) {
            // Spinner position p maps to key index p - 1, so position 3 picks the third key; if
            // that index is out of range or no group map exists, nothing is selected but
            // navigation below still happens.
            screen.viewModel.value.selectedHouseholdBeneficiariesGroup?.keys?.elementAtOrNull(position - 1)?.let {
                screen.viewModel.launchInScope { screen.viewModel.setSelectedHouseholdGroupBeneficiary(it) }
            }
            screen.viewModel.navigator.navigateDirections(
                ActionOnlyNavDirections(
                    R.id.showPersonalIdBeneficiaryScreen
                )
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
