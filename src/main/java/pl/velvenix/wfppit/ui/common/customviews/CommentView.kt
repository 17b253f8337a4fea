/*
 * Hosts a comment EditText and a character-count TextView from an inflated layout. A
 * CommentTextWatcher built with this view is attached to the text field, and callers read and
 * write the text through the methods below.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.CommentBinding
import pl.velvenix.wfppit.cbt.R

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    /**
     * It is assigned in init, so it is always set once construction has finished; outside code can
     * only read it.
     */
    lateinit var binding: CommentBinding
        private set

    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_comment, this, false)
        addView(view)

        // Finds a child view of the inflated layout or fails naming the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val charCountTextView: TextView = requireChild(R.id.charCountTextView)
        val commentEditText: EditText = requireChild(R.id.commentEditText)

        binding = CommentBinding(view as ConstraintLayout, charCountTextView, commentEditText)

        // The watcher is registered only after binding is assigned, so anything it reaches through
        // this view finds the binding ready.
        commentEditText.addTextChangedListener(CommentTextWatcher(this))
    }

    /**
     * Reads the comment field of the binding.
     */
    fun getCommentText(): String {
        return binding.commentEditText.text.toString()
    }

    fun setCommentHint(hint: String) {
        binding.commentEditText.hint = hint
    }

    fun setCommentText(comment: String) {
        // setText notifies text watchers, so the watcher attached in init also runs for text set
        // from code.
        binding.commentEditText.setText(comment)
    }
}
