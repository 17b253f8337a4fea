/*
 * Inflates a divider layout into this frame, binds its single text view, and fills that text from
 * a styled attribute when the view is created. The text can be replaced later through setText.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.TextBinding
import pl.velvenix.app.ResourceIds
import pl.velvenix.wfppit.cbt.R

class Divider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    val binding: TextBinding

    init {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // lookup below must run after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_divider, this)
        binding = TextBinding(
            ViewBindings.findChildViewById<TextView>(this, R.id.dividerText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.dividerText)
                )
        )
        // If index 0 of ResourceIds.fourthIds is not set, getString returns null and the inflated
        // text is cleared.
        context.theme.obtainStyledAttributes(attrs, ResourceIds.fourthIds, 0, 0).apply {
            try {
                binding.textView.text = getString(0)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Replaces the label, then asks for a redraw and a new layout pass so the divider can resize
     * to the new text.
     */
    fun setText(text: String) {
        binding.textView.text = text
        invalidate()
        requestLayout()
    }
}
