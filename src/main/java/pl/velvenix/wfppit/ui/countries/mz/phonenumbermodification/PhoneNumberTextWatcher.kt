/*
 * Enables the screen's cancel button only while the edited text is non-null and not blank; the
 * other two callbacks do nothing, and the screen's binding must still be set whenever the text
 * changes.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberTextWatcher(private val screen: MZModifyPhoneNumberScannerScreen): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        screen.binding!!.cancelButton.isEnabled = !(s == null || s.isBlank())
    }
}
