/*
 * Handles the delete key for one digit field of the enter-digits screen. On key-down, an empty
 * field other than the first moves focus to the nearest field on its left and clears that field;
 * any other field just clears its own text.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class BackspaceKeyListener(private val editText: EditText, private val screen: EnterDigitsScreen) :
    View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event!!.action == KeyEvent.ACTION_DOWN) {
            if (editText.text.isNullOrBlank() && editText.id != (screen.binding!!.firstDigit as EditText).id) {
                // Move back to the previous digit and clear it
                val activity = (editText.context as? Activity)
                // The direction 17 is View.FOCUS_LEFT, so focus goes to the neighbouring field on
                // the left of whatever view currently has focus.
                val currentFocus = activity?.currentFocus?.focusSearch(17)
                currentFocus?.requestFocus()
                ((currentFocus as? EditText)?.text?.clear())
            } else {
                editText
                    .text
                    .clear()
            }
        }
        // Returning false leaves the event unconsumed, so the field's default key handling still
        // runs after this listener.
        return false
    }

}
