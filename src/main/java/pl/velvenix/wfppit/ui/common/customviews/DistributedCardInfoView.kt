package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ViewTextBinding
import helpers.findChildViewById
import pl.velvenix.wfppit.cbt.R

/**
 * Banner on the accent colour that reports a distributed card.
 */
internal class DistributedCardInfoView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val binding: ViewTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_distributed_card_info, this)
        val textView = findChildViewById(this, R.id.distributedCardInfoTextView) as TextView?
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
     * A null date hides the whole view. Otherwise the date is filled into the "card distributed"
     * string and the view is shown.
     */
    fun setDate(date: String?) {
        if (date != null) {
            binding.root.setVisibility(View.VISIBLE)
            binding.textView.setText(context.getString(R.string.a_card_has_been_distributed, date))
        } else {
            binding.root.setVisibility(View.GONE)
        }
    }
}
