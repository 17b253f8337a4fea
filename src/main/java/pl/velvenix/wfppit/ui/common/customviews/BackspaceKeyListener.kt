package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsScreen

/**
 * When kind is 0, owner must be a DigitsInputView, and for any other kind an NGEnterDigitsScreen.
 * A mismatched owner throws ClassCastException on the first key.
 */
class BackspaceKeyListener(private val editText: EditText, private val owner: Any, private val kind: Int)
    : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return when (kind) {
            0 -> {
                val digitsInputView = owner as DigitsInputView
                // Only the key-down of delete acts, so the matching key-up changes nothing.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (editText.text.isNullOrBlank() &&
                        editText.id != digitsInputView.binding.firstDigit.id
                    ) {
                        // Empty field other than the first one: move back and clear the previous digit
                        val activity = editText.context as? Activity
                        // The previous field is searched leftward from the currently focused view,
                        // not from editText itself.
                        val previousView = activity?.currentFocus?.focusSearch(View.FOCUS_LEFT)
                        previousView?.requestFocus()
                        (previousView as? EditText)?.text?.clear()
                        // Every branch returns false, so the event is never consumed and default
                        // handling still runs.
                        return false
                    }
                    // A non-empty field is cleared whole rather than losing a single character.
                    editText.text.clear()
                }
                false
            }
            else -> {
                val screen = owner as NGEnterDigitsScreen
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // The first field is identified by id. _binding!! throws if the screen's
                    // binding is null when a key arrives.
                    if (editText.text.isNullOrBlank() &&
                        editText.id != (screen._binding!!.c as EditText).id
                    ) {
                        // Empty field other than the first one: move back and clear the previous digit
                        val activity = editText.context as? Activity
                        val previousView = activity?.currentFocus?.focusSearch(View.FOCUS_LEFT)
                        previousView?.requestFocus()
                        (previousView as? EditText)?.text?.clear()
                        return false
                    }
                    editText.text.clear()
                }
                false
            }
        }
    }

}
