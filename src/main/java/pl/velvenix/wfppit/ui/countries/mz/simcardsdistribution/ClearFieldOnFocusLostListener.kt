/*
 * Empties the held AutoCompleteTextView's text whenever the view this listens on loses focus.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import android.widget.AutoCompleteTextView

class ClearFieldOnFocusLostListener(
    val view: AutoCompleteTextView
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) view.text.clear()
    }
}
