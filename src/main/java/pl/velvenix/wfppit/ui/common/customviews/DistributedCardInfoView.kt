/*
 * Shows an accent-coloured line saying a card was distributed on a given date, or hides itself
 * when no date is given.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ViewTextBinding
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.R

internal class DistributedCardInfoView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val binding: ViewTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_distributed_card_info, this)
        // Throws with the resource name if the inflated layout lacks this TextView.
        val textView = ViewBindings.findChildViewById<TextView>(this, R.id.distributedCardInfoTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.distributedCardInfoTextView)}"
            )
        binding = ViewTextBinding(
            this,
            textView,
        )
        setBackgroundColor(context.getColor(R.color.colorAccent))
    }

    /**
     * A null date hides binding.view instead of clearing the text. Any non-null string, even an
     * empty one, makes the view visible.
     */
    fun setDate(date: String?) {
        if (date != null) {
            binding.view.setVisibility(View.VISIBLE)
            // The date string is passed unchanged as the format argument of the resource string.
            binding.textView.setText(context.getString(R.string.a_card_has_been_distributed, date))
        } else {
            binding.view.setVisibility(View.GONE)
        }
    }
}
