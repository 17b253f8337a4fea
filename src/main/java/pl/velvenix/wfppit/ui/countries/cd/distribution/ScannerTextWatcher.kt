/*
 * Keeps the scanner screen's OK button in step with its code input after each edit, and ignores
 * the other two callbacks.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton

class ScannerTextWatcher(private val screen: CDDistributeScannerScreen) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * The OK button is enabled only while the input holds a non-blank code, so an empty, null or
     * whitespace-only text disables it.
     */
    override fun afterTextChanged(e: Editable?) {
        (screen.binding!!.okBtn as MaterialButton).isEnabled = !e.isNullOrBlank()
    }
}
