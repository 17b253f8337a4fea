/*
 * Empties the given autocomplete field's text whenever the watched view loses focus; gaining focus
 * leaves the text as it is.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import android.widget.AutoCompleteTextView

class ClearFieldOnFocusChangeListener(private val textView: AutoCompleteTextView) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus.not()) {
            textView.text.clear()
        }
    }
}
