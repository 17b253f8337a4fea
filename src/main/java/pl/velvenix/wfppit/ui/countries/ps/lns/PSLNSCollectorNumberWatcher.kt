/*
 * On each keystroke, tells the collector screen whether the field holds a whole number from 0 to
 * 8.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.text.Editable
import android.text.TextWatcher

class PSLNSCollectorNumberWatcher(private val screen: PSLNSDistributionAddCollectorScreen): TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    screen.flowViewModel.apply {
      // Empty or non-numeric text gives null, so false is passed.
      val amount = s.toString().toIntOrNull()
      screen.setChildrenUnder5Error(amount != null && amount >=0 && amount <9)
    }
  }

  override fun afterTextChanged(s: Editable?) {}

}
