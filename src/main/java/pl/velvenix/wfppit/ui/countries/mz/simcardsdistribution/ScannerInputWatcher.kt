/*
 * Keeps the scanner's OK button enabled only while the watched text is non-null and not blank. The
 * check runs after every change, and the other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton

class ScannerInputWatcher(val screen: MZSimCardsScannerScreen) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (screen.binding!!.okBtn as MaterialButton).isEnabled = !s.isNullOrBlank()
    }
}
