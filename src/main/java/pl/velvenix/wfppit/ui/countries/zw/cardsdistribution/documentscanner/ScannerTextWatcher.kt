/*
 * Keeps the OK button enabled only while the watched text is non-blank; the two other callbacks do
 * nothing.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import android.text.Editable
import android.text.TextWatcher

class ScannerTextWatcher(private val screen: ZWDocumentScannerScreen) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // A null or whitespace-only editable counts as blank, so the button is disabled.
        screen.binding!!.okBtn.isEnabled = editable.isNullOrBlank().not()
    }
}
