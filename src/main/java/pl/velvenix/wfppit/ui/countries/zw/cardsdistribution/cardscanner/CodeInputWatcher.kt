/*
 * Keeps the OK button enabled only while the code field holds non-blank text, rechecking after
 * every edit through the screen's binding.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner

import android.text.Editable
import android.text.TextWatcher

internal class CodeInputWatcher(

    private val screen: ZWCardScannerScreen

) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // empty
    }

    override fun afterTextChanged(s: Editable?) {
        // Input made only of spaces, such as "   ", counts as blank and disables the button.
        screen.binding!!.okBtn.isEnabled = !s.isNullOrBlank()
    }

}
