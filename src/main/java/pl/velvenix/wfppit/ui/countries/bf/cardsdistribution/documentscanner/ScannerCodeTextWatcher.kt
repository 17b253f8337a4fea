/*
 * Keeps the OK button enabled only while the code field holds non-blank text; for example, three
 * spaces disable it. The other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import android.text.Editable
import android.text.TextWatcher

class ScannerCodeTextWatcher(val screen: BFDocumentScannerScreen) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        screen.binding!!.okBtn.isEnabled = !s.isNullOrBlank()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
