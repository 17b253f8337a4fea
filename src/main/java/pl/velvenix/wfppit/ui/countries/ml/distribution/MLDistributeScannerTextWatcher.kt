/*
 * Keeps the scanner screen's OK button enabled only while the code input holds non-blank text.
 * Only afterTextChanged acts; the other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton

class MLDistributeScannerTextWatcher(private val screen: MLDistributeScannerScreen) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //ignore event
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //ignore event
    }

    /**
     * A null or whitespace-only value such as "  " disables the button.
     */
    override fun afterTextChanged(s: Editable?) {
        (screen.binding!!.okButton as MaterialButton).isEnabled = s !== null && !s.isBlank()
    }
}
