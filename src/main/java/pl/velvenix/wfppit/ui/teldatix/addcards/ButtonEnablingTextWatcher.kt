/*
 * Enables the NFC screen's OK button only while the code input holds non-blank text, checking
 * after every edit. The screen's binding must exist when the text changes.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.text.Editable
import android.text.TextWatcher

class ButtonEnablingTextWatcher(private val screen: AddReturnNFCScannerScreen) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun afterTextChanged(editable: Editable?) {
        screen.binding!!.okBtn.isEnabled = !(editable.isNullOrBlank())
    }
}
