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
            0 -> (owner as DigitsInputView).onBackspaceKey(editText, keyCode, event)
            else -> {
                val screen = owner as NGEnterDigitsScreen
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // The first field is identified by id. binding!! throws if the screen's
                    // binding is null when a key arrives.
                    if (editText.text.isNullOrBlank() &&
                        editText.id != (screen.binding!!.c as EditText).id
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
