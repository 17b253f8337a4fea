/*
 * After each edit, copies the field's text into headOfHouseholdOrAlternatesID of the
 * out-of-the-list collector and assigns the rebuilt state to the view model.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.text.Editable
import android.text.TextWatcher

class BeneficiaryPhoneTextWatcher(private val screen: PSLNSDistributionAddCollectorScreen) : TextWatcher{
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val data = screen.viewModel
        val method = editable.toString()
        val collector = data.value.outOfTheListNewBeneficiary
        // The collector and the state are rebuilt with copy rather than changed in place, and
        // nothing changes while no collector exists.
        if (collector != null) {
            data.value = data.value.withOutOfTheListNewBeneficiary(collector.copy(headOfHouseholdOrAlternatesID = method))
        }
    }
}
