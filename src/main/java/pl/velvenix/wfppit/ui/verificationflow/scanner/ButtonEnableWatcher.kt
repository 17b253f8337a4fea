/*
 * Keeps the screen's OK button enabled only while the watched text is non-null and has a
 * non-whitespace character, rechecked after every edit; the other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.verificationflow.scanner

import android.text.Editable
import android.text.TextWatcher

class ButtonEnableWatcher(val screen: VerificationScannerScreen) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?, start: Int,
        count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int,
        before: Int, count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        screen.binding.okBtn.isEnabled = !s.isNullOrBlank()
    }
}
