/*
 * Shows a live character count for a comment field: after every edit it writes the current length
 * over a fixed 200 into the counter, and a null text counts as 0.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class CommentTextWatcher(private val view: CommentView) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val count = editable?.length ?: 0
        view.binding.charCountTextView.text = "$count / 200"
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
}
