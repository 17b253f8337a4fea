/*
 * Shows a label and a value as one styled line of text: the label in regular weight and the value
 * in medium weight, both dark navy. How many lines it may take comes from a styled attribute read
 * once in the constructor. That limit is applied on each setLabelAndValue call.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.ViewTextBinding
import pl.velvenix.app.ResourceIds
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.CustomTypefaceSpan

class KeyValueInfoView : ConstraintLayout {
    private val binding: ViewTextBinding
    /**
     * Defaults to 1 when index 0 of ResourceIds.fifthIds is absent. It is only pushed to the text
     * view in setLabelAndValue, so until then the layout's own setting holds.
     */
    private var maxLines: Int = 1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme.obtainStyledAttributes(attrs, ResourceIds.fifthIds, 0, 0).apply {
            try {
                maxLines = getInt(0, 1)
            } finally {
                recycle()
            }
        }
        LayoutInflater.from(context).inflate(R.layout.layout_key_value_info_view, this)
        binding = ViewTextBinding(
            this,
            ViewBindings.findChildViewById<TextView>(this, R.id.keyValueTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.keyValueTextView)
                )
        )
    }

    /**
     * Builds "label value", for example "Name John" from label "Name" and value "John". The label
     * spans cover 0 to 4 of "Name ", so the separating space gets no font or colour. Any styling
     * on the label resource is dropped by toString.
     */
    fun setLabelAndValue(labelId: Int, value: String) {
        binding.textView.maxLines = maxLines
        val label = resources.getText(labelId).toString()
        val fontLight = resources.getFont(R.font.roboto_regular)
        val fontMedium = resources.getFont(R.font.roboto_medium)
        val ssb = SpannableStringBuilder()
        val ss1 = SpannableString("$label ")
        val ss2 = SpannableString(value)
        ss1.setSpan(CustomTypefaceSpan(fontLight), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ContextCompat.getColor(context, R.color.darkNavyBlue)
            .also { color ->
                ss1.setSpan(ForegroundColorSpan(color), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        ss2.setSpan(CustomTypefaceSpan(fontMedium), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ContextCompat.getColor(context, R.color.darkNavyBlue)
            .also { color ->
                ss2.setSpan(ForegroundColorSpan(color), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        // Label first, then value, so the value starts right after the space.
        ssb.append(ss1)
        ssb.append(ss2)
        binding.textView.apply {
            text = ssb
        }
    }
}
