/*
 * Re-runs the beneficiary check after a document id edit, but only when the text is exactly four
 * characters long or the date of birth is already marked valid.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import android.text.Editable
import android.text.TextWatcher
import pl.velvenix.wfppit.mvvm.state

internal class DocumentIdTextWatcher(
    private val screen: CheckBeneficiaryScreen,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length == 4 || screen.vm.state.isDateOfBirthValid == true) {
            screen.checkBeneficiary()
        }
    }
}
