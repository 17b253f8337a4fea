/*
 * Enables the scanner screen's OK button only while the entered text is non-blank, so null or
 * whitespace-only text disables it.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.text.Editable
import android.text.TextWatcher

class ScannerInputWatcher(private val screen: SYScopecardsDistributionScannerScreen) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Throws if the screen's binding is null.
        screen.binding!!.okBtn.isEnabled = !s.isNullOrBlank()
    }
}
