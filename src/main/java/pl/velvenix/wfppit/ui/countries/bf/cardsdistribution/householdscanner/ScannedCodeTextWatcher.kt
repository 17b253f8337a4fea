/*
 * Enables the screen's OK button only while the code field holds non-blank text; the other two
 * callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner

import android.text.Editable
import android.text.TextWatcher

class ScannedCodeTextWatcher(val screen: BFHouseholdScannerScreen) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // The !! throws NullPointerException if the screen's binding is null when the text
        // changes.
        screen.binding!!.okBtn.isEnabled = !editable.isNullOrBlank()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
