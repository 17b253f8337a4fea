/*
 * Enables the scanner's OK button only while the code field holds non-blank text; a null editable
 * counts as blank, and the other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.text.Editable
import android.text.TextWatcher

class ScannerCodeTextWatcher(
    val screen: ETFoodDistributionScannerScreen,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        screen.binding!!.okBtn.isEnabled = editable?.isNotBlank() ?: false
    }
}
