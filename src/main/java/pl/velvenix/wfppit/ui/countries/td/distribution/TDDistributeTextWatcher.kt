/*
 * Enables the scanner screen's OK button only while the watched text is non-blank; the other two
 * callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.text.Editable
import android.text.TextWatcher

class TDDistributeTextWatcher(private val screen: TDDistributeScannerScreen) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Null text counts as blank; a null binding throws here.
        screen.binding!!.okButton.isEnabled = !(s?.isBlank() ?: true)
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
