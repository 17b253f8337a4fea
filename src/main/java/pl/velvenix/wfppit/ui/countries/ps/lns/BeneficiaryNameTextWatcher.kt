/*
 * After each edit, stores the field's text in two places and writes that state back. One is the
 * collector's childrenUnder5; the other is numberOfChildrenToShow on the state returned by
 * withOutOfTheListNewBeneficiary.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.text.Editable
import android.text.TextWatcher

class BeneficiaryNameTextWatcher(private val screen: PSLNSDistributionAddCollectorScreen) : TextWatcher{
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val data = screen.viewModel
        val name = editable.toString()
        val collector = data.value.outOfTheListNewBeneficiary
        // Without a collector, neither value changes.
        if (collector != null) {
            data.value = data.value.withOutOfTheListNewBeneficiary(
                collector.copy(childrenUnder5 = name)
            ).copy(numberOfChildrenToShow = name)
        }
    }
}
