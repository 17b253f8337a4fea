/*
 * Builds a centered vertical tile from XML attributes. The binding is inflated into this layout
 * during property initialization, before init sets orientation, gravity and background and copies
 * the styled icon and text into it.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.FlowGridItemBinding
import pl.velvenix.wfppit.cbt.R

class TileView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: FlowGridItemBinding = FlowGridItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        background = ContextCompat.getDrawable(context, R.drawable.background_round_lightgray_border_ripple)
        with(context.obtainStyledAttributes(attrs, R.styleable.TileBoxView)) {
            try {
                // A result of -1 means no icon was given, and the icon stays as inflated. A
                // missing string at index 0 yields null, which shows as empty text.
                val iconId = getResourceId(1, -1)
                val text = getString(0)
                if (iconId != -1) binding.icon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
                binding.description.text = text
            } finally {
                recycle()
            }
        }
    }

}
