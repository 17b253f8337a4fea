/*
 * Keeps the scanner's OK button enabled only while the code field holds non-blank text; the other
 * two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.text.Editable
import android.text.TextWatcher

class NSPinsDistributionScannerTextWatcher(private val binding: NSPinsDistributionScannerScreen) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                   after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Null, empty or whitespace-only text disables the button; scannerBinding must be set
        // whenever the text changes.
        binding.scannerBinding!!.okButton.isEnabled = !s.isNullOrBlank()
    }
}
