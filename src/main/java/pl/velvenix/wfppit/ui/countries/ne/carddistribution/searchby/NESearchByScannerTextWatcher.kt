/*
 * Enables the scanner screen's OK button only while the code input holds non-blank text; null or
 * whitespace-only text such as " " disables it, and a null binding throws.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.text.Editable
import android.text.TextWatcher

class NESearchByScannerTextWatcher(val screen: NESearchByScannerScreen) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = screen.binding!!.run {
        okBtn.isEnabled = s?.isNotBlank() == true
    }
}
