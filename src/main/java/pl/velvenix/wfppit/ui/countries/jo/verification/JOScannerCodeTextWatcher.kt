/*
 * Keeps the scanner's OK button enabled only while the code field holds non-blank text.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.text.Editable
import android.text.TextWatcher

class JOScannerCodeTextWatcher(private val scannerScreen: JOScannerScreen) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null, empty or whitespace-only entry disables the button; the screen's binding must be
        // set, or the assertion throws.
        scannerScreen.binding!!.okBtn.isEnabled = !s.isNullOrBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
