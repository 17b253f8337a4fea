package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import android.widget.AutoCompleteTextView

class ClearOnFocusChangeListener(val field: AutoCompleteTextView) : View.OnFocusChangeListener {
  /** The search screen's binding holds its fields as views. */
  constructor(field: View) : this(field as AutoCompleteTextView)

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    // Text is cleared only when focus leaves; gaining focus keeps it.
    if (!hasFocus) {
      field.text.clear()
    }
  }

}
