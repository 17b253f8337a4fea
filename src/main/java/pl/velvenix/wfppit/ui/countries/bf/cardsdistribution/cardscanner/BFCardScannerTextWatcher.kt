/*
 * Keeps the OK button enabled only while the code field holds non-whitespace text.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import android.text.Editable
import android.text.TextWatcher

class BFCardScannerTextWatcher(
  private val screen: BFCardScannerScreen,
) : TextWatcher {
  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(editable: Editable?) {
    // For example, "  " is blank and disables the button, while " A1" enables it.
    screen.binding!!.okBtn.isEnabled = editable.isNullOrBlank().not()
  }
}
