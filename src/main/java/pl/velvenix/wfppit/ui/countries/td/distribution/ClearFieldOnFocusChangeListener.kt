/*
 * Empties the given auto-complete field's text whenever the view it listens to loses focus;
 * gaining focus changes nothing.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import android.widget.AutoCompleteTextView

class ClearFieldOnFocusChangeListener(val field: AutoCompleteTextView) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus.not()) {
            field.text.clear()
        }
    }
}
