/*
 * Enables the scanner screen's OK button only while the code input holds non-blank text; the other
 * two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton

class NGScannerTextWatcher(val screen: NGDistributeScannerScreen) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Whitespace-only input such as "  " counts as blank, so the button stays disabled; a null
        // binding here throws.
        val binding = screen.binding!!
        ((binding.okButton as MaterialButton).setEnabled(!(editable == null || editable.isBlank())))
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
