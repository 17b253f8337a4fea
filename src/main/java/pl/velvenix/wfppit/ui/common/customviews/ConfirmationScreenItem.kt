/*
 * Shows a titled group of label and value lines on a confirmation screen. Two styled attributes,
 * read once in init, set the title and the simple flag. The simple flag then decides how addLine
 * and setNameLineData fill ConfirmationScreenItemLine children: simple mode shows only the label,
 * and the full mode shows "label: value". Extra lines are appended to binding.rootView in call
 * order. The name line is a fixed child, filled through the nameLine property or either
 * setNameLine function, with the name string resource as its label.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConfirmationLineBinding
import pl.velvenix.app.ResourceIds
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

class ConfirmationScreenItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    val binding: ConfirmationLineBinding
    private val simple: Boolean

    init {

        LayoutInflater.from(context).inflate(R.layout.layout_confirmation_screen_item, this)

        // Finds a child view of the inflated layout or fails naming the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The divider is only checked for presence and is not kept.
        requireChild<View>(R.id.divider)
        val itemLines: LinearLayout = requireChild(R.id.itemLines)
        val nameLine: ConfirmationScreenItemLine = requireChild(R.id.nameLine)
        val title: TextView = requireChild(R.id.title)

        binding = ConfirmationLineBinding(itemLines, nameLine, title)

        // Index 0 of the returned array becomes the title and index 1 the simple flag, which
        // defaults to false. The array is recycled in finally even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.secondIds,
            0,
            0
        )

        try {
            binding.textView.text = typedArray.getString(0)
            simple = typedArray.getBoolean(1, false)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * In simple mode only label is shown and value is ignored. Otherwise no line is added when
     * value is null, while a null label still adds one.
     */
    fun addLine(label: String?, value: String?) {
        val line = ConfirmationScreenItemLine(context)

        if (simple) {
            line.setSimpleData(label)
            binding.rootView.addView(line)
        } else if (value != null) {
            line.setLabelAndValue(label, value)
            binding.rootView.addView(line)
        }
    }

    fun addDocumentLine(doc: Document?) {
        // A null doc also returns here, because a null value() counts as blank. Unlike addLine, a
        // blank value is skipped too.
        if (doc?.value().isNullOrBlank()) return
        val line = ConfirmationScreenItemLine(context)
        line.setLabelAndValue(doc?.label(), doc?.value())
        binding.rootView.addView(line)
    }

    /**
     * In simple mode the line is always shown. Otherwise a null or blank value hides it, even
     * though the label is still set.
     */
    fun setNameLineData(label: String?, value: String?) {
        if (simple) {
            binding.line.setSimpleData(label)
            binding.line.visibility = View.VISIBLE
        } else {
            binding.line.setLabelAndValue(label, value)
            binding.line.visibility =
                if (value.isNullOrBlank()) View.GONE
                else View.VISIBLE
        }
    }

    fun setTitle(title: String?) {
        binding.textView.text = title
    }

    /** The value of the name line, shown with the name label (see setNameLine). */
    var nameLine: String? = null
        set(value) {
            field = value
            setNameLine(this, value)
        }

    /**
     * The JvmName keeps this function from clashing on the JVM with the setter of the nameLine
     * property, which would have the same name and signature.
     */
    @JvmName("setNameLineValue")
    fun setNameLine(value: String?) = setNameLine(this, value)

    companion object {
        @JvmStatic
        fun setNameLine(item: ConfirmationScreenItem, value: String?) {
            item.setNameLineData(item.context.getString(R.string.name), value)
        }
    }
}
