/*
 * After each edit, copies the field's full text into the phone of the out-of-the-list collector
 * and writes the rebuilt state back to the add-collector view model.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.text.Editable
import android.text.TextWatcher

class BeneficiaryIdTextWatcher(private val screen: PSLNSDistributionAddCollectorScreen) : TextWatcher{
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val data = screen.viewModel
        val id = editable.toString()
        val collector = data.value.outOfTheListNewBeneficiary
        // With no collector in the state, the edit is dropped.
        if (collector != null) {
            data.value = data.value.withOutOfTheListNewBeneficiary(collector.copy(phone = id))
        }
    }
}
