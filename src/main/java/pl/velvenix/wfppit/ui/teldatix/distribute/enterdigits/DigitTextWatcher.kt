/*
 * Keeps each digit field at one character and moves focus to the field on its right once the field
 * holds text.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DigitTextWatcher(private val editText: EditText, private val screen: EnterDigitsScreen) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            // A field that already held a digit gets a second one; only the newest character is
            // kept. For example, "3" then typing "7" gives "37", and subSequence(1, 2).last() is
            // '7'. setText calls this watcher again with length 1, and the next branch then moves
            // focus on.
            text?.length == 2 -> {
                val new = text.subSequence(start, text.length).toString().last()
                editText.setText(new.toString())
            }
            !editText.text.isNullOrBlank() -> {
                // The direction 66 is View.FOCUS_RIGHT, so focus moves to the next field on the
                // right.
                val focus = screen.requireActivity().currentFocus?.focusSearch(66)
                focus?.requestFocus()
            }
        }
    }

}
