/*
 * Clears the text of an autocomplete field when it loses focus.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.AutoCompleteTextView

/**
 * Consolidated OnFocusChangeListener.
 */
class FocusClearListener(
    private val target: AutoCompleteTextView,
    private val action: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Every action value, whether 0, 1 or any other, takes the same path: the text is cleared
        // only on focus loss, and gaining focus leaves it untouched.
        when (action) {
            0 -> {
                if (!hasFocus) {
                    target.text.clear()
                }
            }
            1 -> {
                if (!hasFocus) {
                    target.text.clear()
                }
            }
            else -> {
                if (!hasFocus) {
                    target.text.clear()
                }
            }
        }
    }

}
