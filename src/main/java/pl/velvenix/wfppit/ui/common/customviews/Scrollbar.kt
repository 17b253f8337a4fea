package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.colorResource
import pl.velvenix.wfppit.cbt.R

/**
 * Draws a vertical scrollbar at the end of a lazy list while it scrolls; the bar fades out when the
 * scrolling stops.
 */
fun Modifier.scrollbar(state: LazyListState): Modifier = composed {
    val alpha = animateFloatAsState(if (state.isScrollInProgress) 1f else 0f, label = "scrollbarAlpha")
    val trackColor = colorResource(R.color.backgroundGray).value.toLong()
    val knobColor = colorResource(R.color.darkGray).value.toLong()
    drawWithContent(
        ScrollbarDrawWithContent(
            state = state,
            padding = 4f,
            fixedKnobRatio = null,
            alignEnd = true,
            thickness = 4f,
            trackCornerRadius = 2f,
            trackColor = trackColor,
            knobCornerRadius = 2f,
            knobColor = knobColor,
            alphaDelegate = alpha,
        )
    )
}
