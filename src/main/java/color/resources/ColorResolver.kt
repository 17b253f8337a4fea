/*
 * Converts an Android color resource id into a Compose Color, resolving it against the context's
 * current theme.
 */
package color.resources

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

internal object ColorResolver {
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Color {
        val colorInt: Int = context.resources.getColor(colorRes, context.theme)
        return Color(colorInt)
    }
}
