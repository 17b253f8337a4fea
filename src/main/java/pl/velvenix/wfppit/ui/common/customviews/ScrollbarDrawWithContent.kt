/*
 * A Compose content-draw function that paints the content and then a scrollbar track and knob over
 * a LazyListState, fading with an external alpha state. Position and knob length are estimated as
 * if every item were the size of the first visible one. The horizontal flag is fixed to false, so
 * only the vertical branches run, and the alignEnd flag picks the right or left edge.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * Colours arrive as Long and are turned into Color through toULong; padding, thickness and corner
 * radii are in dp and converted to pixels at draw time.
 */
internal class ScrollbarDrawWithContent(
    private val state: LazyListState,
    private val padding: Float,
    private val fixedKnobRatio: Float?,
    private val alignEnd: Boolean,
    private val thickness: Float,
    private val trackCornerRadius: Float,
    private val trackColor: Long,
    private val knobCornerRadius: Float,
    private val knobColor: Long,
    private val alphaDelegate: State<Float>
) : (ContentDrawScope) -> Unit {
    private val horizontal = false
    /**
     * The content is always drawn first. With no visible items the method returns before drawing
     * any scrollbar.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        val firstVisibleElementInfo =
            state.layoutInfo.visibleItemsInfo.firstOrNull() ?: return

        // Nothing is drawn when no scroll is in progress and the fade alpha is zero.
        if (!state.isScrollInProgress && !(alphaDelegate.value > 0f)) return

        // Track length without the padding on both ends
        val viewportSize =
            (if (horizontal) drawScope.size.width else drawScope.size.height) -
                    drawScope.run { padding.dp.toPx() } * 2

        // Estimate that assumes uniform item size: 50 items at 100 px each give 5000 px.
        val totalItemSize = state.layoutInfo.totalItemsCount * firstVisibleElementInfo.size
        // For example, first visible index 10 with a 40 px offset gives 10 * 100 + 40 = 1040 px
        // scrolled.
        val estimatedScrollPosition =
            state.firstVisibleItemScrollOffset + state.firstVisibleItemIndex * firstVisibleElementInfo.size

        val thumbThickness = drawScope.run { thickness.dp.toPx() }
        // Scales scroll distance to the track and shifts it by the top padding. With height 1000
        // px and 8 px padding, the track is 984 px, and 984 / 5000 * 1040 + 8 ≈ 212.7 px.
        val thumbOffset =
            viewportSize / totalItemSize * estimatedScrollPosition + drawScope.run { padding.dp.toPx() }
        // A fixed ratio of 0.2 gives 0.2 * 984 = 196.8 px. Otherwise the length is proportional to
        // the visible share, 984 * 984 / 5000 ≈ 193.7 px.
        val thumbLength = if (fixedKnobRatio != null) {
            fixedKnobRatio * viewportSize
        } else {
            viewportSize * viewportSize / totalItemSize
        }

        val topLeft = when {
            horizontal && alignEnd -> Offset(
                drawScope.run { padding.dp.toPx() },
                drawScope.size.height - thumbThickness,
            )

            horizontal && !alignEnd -> Offset(
                drawScope.run { padding.dp.toPx() },
                0f,
            )

            alignEnd -> Offset(
                drawScope.size.width - thumbThickness,
                drawScope.run { padding.dp.toPx() },
            )

            else -> Offset(
                0f,
                drawScope.run { padding.dp.toPx() },
            )
        }

        // The track spans the full length between the two paddings, whatever the scroll position.
        val size = if (horizontal) {
            Size(
                drawScope.size.width - drawScope.run { padding.dp.toPx() } * 2,
                thumbThickness,
            )
        } else {
            Size(
                thumbThickness,
                drawScope.size.height - drawScope.run { padding.dp.toPx() } * 2,
            )
        }
        // The track and the knob use the same fading alpha, so they appear and disappear together.
        drawScope.drawRoundRect(
            color = Color(trackColor.toULong()),
            topLeft = topLeft,
            size = size,
            cornerRadius = CornerRadius(
                drawScope.run { trackCornerRadius.dp.toPx() },
                drawScope.run { trackCornerRadius.dp.toPx() },
            ),
            alpha = alphaDelegate.value
        )

        // The knob keeps the track's cross-axis position and moves only along the scroll axis by
        // thumbOffset.
        val topLeftThumb = when {
            horizontal && alignEnd -> Offset(
                thumbOffset,
                drawScope.size.height - thumbThickness,
            )

            horizontal && !alignEnd -> Offset(
                thumbOffset,
                0f,
            )

            alignEnd -> Offset(
                drawScope.size.width - thumbThickness,
                thumbOffset,
            )

            else -> Offset(
                0f,
                thumbOffset,
            )
        }

        val sizeThumb = when {
            horizontal -> Size(
                thumbLength,
                thumbThickness,
            )

            else -> Size(
                thumbThickness,
                thumbLength,
            )
        }
        // Drawn after the track so the knob sits on top of it.
        drawScope.drawRoundRect(
            color = Color(knobColor.toULong()),
            topLeft = topLeftThumb,
            size = sizeThumb,
            cornerRadius = CornerRadius(
                drawScope.run { knobCornerRadius.dp.toPx() },
                drawScope.run { knobCornerRadius.dp.toPx() },
            ),
            alpha = alphaDelegate.value
        )
    }
}
