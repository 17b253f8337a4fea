/*
 * Text span that, on each draw-state update, takes its shader from brush.b() only when shader is
 * non-null, then applies alpha through ViewBindings.applyAlpha.
 */
package text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.g0_2
import u0.f_2
import ui.ViewBindings

class BrushSpan(val brush: g0_2, val alpha: Float) : CharacterStyle(),
    UpdateAppearance {

    var shader: f_2? = null

    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return
        if (shader != null) {
            paint.shader = brush.b()
        }
        ViewBindings.applyAlpha(paint, alpha)
    }
}
