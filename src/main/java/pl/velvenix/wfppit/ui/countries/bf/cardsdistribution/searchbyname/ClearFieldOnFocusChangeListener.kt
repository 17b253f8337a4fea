package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname

import android.view.View
import android.widget.AutoCompleteTextView

// Clears the entered text once the field loses focus
class ClearFieldOnFocusChangeListener(private val textView: AutoCompleteTextView) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus leaves the text untouched.
        if (!hasFocus) {
            textView.text.clear()
        }
    }
}
