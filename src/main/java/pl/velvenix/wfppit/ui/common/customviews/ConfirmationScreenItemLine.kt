/*
 * One label and value row built on a Flow helper. Both constructors inflate the layout into this
 * view and build the binding, and the Flow is biased toward the start edge for the current layout
 * direction. setLabelAndValue writes "label:" and the value, while setSimpleData writes only the
 * first text.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.viewbinding.ViewBindings
import app.ui.binding.TextPairBinding
import pl.velvenix.wfppit.cbt.R

class ConfirmationScreenItemLine: androidx.constraintlayout.widget.ConstraintLayout {
    lateinit var binding: TextPairBinding
        private set

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context): super(context) {
        initViews(context)
    }

    /**
     * Both constructors call this once. The Flow is looked up twice: requireChild makes a missing
     * Flow fail with its id name, and findViewById returns it for use.
     */
    fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_confirmation_screen_item_line, this)

        // Finds a child view of the inflated layout or fails naming the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        requireChild<Flow>(R.id.flow)
        val label: TextView = requireChild(R.id.label)
        val value: TextView = requireChild(R.id.value)

        binding = TextPairBinding(label, value)

        val flow: Flow = findViewById(R.id.flow)

        // A bias of 1.0 under right-to-left and 0 otherwise keeps the row aligned to the start
        // side.
        if(resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            flow.setHorizontalBias(1.0F)
        } else {
            flow.setHorizontalBias(0f)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setLabelAndValue(label: String?, value: String?) {
        // A null label is shown as the text "null:", because a string template renders null as
        // "null".
        binding.firstText.text = "$label:"
        binding.secondText.text = value
    }

    fun setSimpleData(value: String?) {
        binding.firstText.text = value
    }
}
