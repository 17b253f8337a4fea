/*
 * Enables the scanner screen's OK button after each edit only when the code input holds
 * non-whitespace text, so empty or blank input leaves it disabled.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.text.Editable
import android.text.TextWatcher

class CodeInputTextWatcher(
	val screen: ETFoodFinalCheckScannerScreen
) : TextWatcher {
	override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
	}

	override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
	}

	override fun afterTextChanged(editable: Editable?) {
		screen.binding!!.okBtn.isEnabled =
			editable != null && !editable.isBlank()
	}
}
