/*
 * Empties the given autocomplete field whenever the watched view loses focus, whichever view that
 * is.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import android.widget.AutoCompleteTextView

class ClearFieldFocusListener(private val field: AutoCompleteTextView):View.OnFocusChangeListener {

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    if (!hasFocus) {
      field.text.clear()
    }
  }
}
