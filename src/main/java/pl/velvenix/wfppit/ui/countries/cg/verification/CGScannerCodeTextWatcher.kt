/*
 * Keeps the screen's OK button enabled only while the code input holds non-blank text; it reacts
 * after each edit and ignores the before and during callbacks.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.text.Editable
import android.text.TextWatcher

class CGScannerCodeTextWatcher(val screen: CGScannerScreen) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        with(screen) {
            binding!!.okBtn.isEnabled = s.isNullOrBlank().not()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
