/*
 * Enables the OK button only while the code input holds non-blank text, checking after each edit;
 * the other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.text.Editable
import android.text.TextWatcher

class TDFoodDistributionScannerTextWatcher(
    private val screen: TDFoodDistributionScannerScreen
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editableText: Editable?) {
        screen.binding!!.okBtn.isEnabled = editableText.isNullOrBlank().not()
    }
}
