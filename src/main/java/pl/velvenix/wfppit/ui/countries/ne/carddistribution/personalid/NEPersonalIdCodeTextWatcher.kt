/*
 * Keeps the scanner screen's OK button enabled only while the typed code is non-blank, so input of
 * just spaces leaves it disabled; the other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.text.Editable
import android.text.TextWatcher

class NEPersonalIdCodeTextWatcher(
    private val screen: NEPersonalIdVerifyScannerScreen
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        screen.binding!!.okBtn.isEnabled = !(s.isNullOrBlank())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
