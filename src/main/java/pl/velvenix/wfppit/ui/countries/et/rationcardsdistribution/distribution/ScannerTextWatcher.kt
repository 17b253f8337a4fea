/*
 * Enables the scanner screen's OK button only while the typed text is not blank; the other two
 * callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.text.Editable
import android.text.TextWatcher

class ScannerTextWatcher(val screen: ETRationDistributionScannerScreen) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // This throws if the binding is null.
        screen.binding!!.okBtn.isEnabled = !s.isNullOrBlank()
    }
}
