package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.c1_2
import drawing.ContentDrawingScope
import drawing.RoundRectDrawing
import geometry.SizeValues
import kotlin.jvm.internal.Lambda
import shapes.CornerRadii
import support.Factories
import ui.UiSupport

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
    private val alphaDelegate: c1_2<Float>
) : Lambda<Unit>(1), (ContentDrawingScope) -> Unit {
    /**
     * This is always false, so only the vertical branches below run.
     */
    private val horizontal = false
    override fun invoke(drawScope: ContentDrawingScope) {
        // The content is drawn first, so the track and knob are painted on top of it.
        drawScope.drawContent()
        val firstVisibleElementInfo =
            state.b.value.a().firstOrNull() ?: return

        // Nothing is drawn when state.f.a() is false and the fade alpha is zero.
        if (!state.f.a() && !(alphaDelegate.value > 0f)) return

        // Track length without the padding on both ends
        val viewportSize =
            (if (horizontal) SizeValues.width(drawScope.size()) else SizeValues.height(drawScope.size())) -
                    drawScope.toPx(padding) * 2

        // This estimate assumes every item has the size of the first visible one. For example, 100
        // items of 50px give 5000.
        val totalItemSize = state.b.value.b() * firstVisibleElementInfo.a()
        val estimatedScrollPosition =
            state.a.b() + state.a.a() * firstVisibleElementInfo.a()

        val thumbThickness = drawScope.toPx(thickness)
        // With a 1000px track, 20px padding, 5000 total and a position of 525, the offset is
        // 1000/5000*525+20 = 125.
        val thumbOffset =
            viewportSize / totalItemSize * estimatedScrollPosition + drawScope.toPx(padding)
        // Without a fixed ratio, the length scales with the visible share: 1000*1000/5000 = 200px.
        // A ratio of 0.1 gives a fixed 100px.
        val thumbLength = if (fixedKnobRatio != null) {
            fixedKnobRatio * viewportSize
        } else {
            viewportSize * viewportSize / totalItemSize
        }

        // Padding is applied only along the length of the bar. Across its thickness the bar
        // touches the view edge, and with alignEnd that is the right or bottom edge.
        val topLeft = when {
            horizontal && alignEnd -> Factories.offset(
                drawScope.toPx(padding),
                SizeValues.height(drawScope.size()) - thumbThickness,
            )

            horizontal && !alignEnd -> Factories.offset(
                drawScope.toPx(padding),
                0f,
            )

            alignEnd -> Factories.offset(
                SizeValues.width(drawScope.size()) - thumbThickness,
                drawScope.toPx(padding),
            )

            else -> Factories.offset(
                0f,
                drawScope.toPx(padding),
            )
        }

        val size = if (horizontal) {
            UiSupport.size(
                SizeValues.width(drawScope.size()) - drawScope.toPx(padding) * 2,
                thumbThickness,
            )
        } else {
            UiSupport.size(
                thumbThickness,
                SizeValues.height(drawScope.size()) - drawScope.toPx(padding) * 2,
            )
        }
        // The track is drawn before the knob so the knob covers it. Both use the same fade alpha.
        RoundRectDrawing.drawRoundRect(
            drawScope,
            trackColor,
            topLeft,
            size,
            CornerRadii.of(
                drawScope.toPx(trackCornerRadius),
                drawScope.toPx(trackCornerRadius),
            ),
            alphaDelegate.value
        )

        val topLeftThumb = when {
            horizontal && alignEnd -> Factories.offset(
                thumbOffset,
                SizeValues.height(drawScope.size()) - thumbThickness,
            )

            horizontal && !alignEnd -> Factories.offset(
                thumbOffset,
                0f,
            )

            alignEnd -> Factories.offset(
                SizeValues.width(drawScope.size()) - thumbThickness,
                thumbOffset,
            )

            else -> Factories.offset(
                0f,
                thumbOffset,
            )
        }

        val sizeThumb = when {
            horizontal -> UiSupport.size(
                thumbLength,
                thumbThickness,
            )

            else -> UiSupport.size(
                thumbThickness,
                thumbLength,
            )
        }
        RoundRectDrawing.drawRoundRect(
            drawScope,
            knobColor,
            topLeftThumb,
            sizeThumb,
            CornerRadii.of(
                drawScope.toPx(knobCornerRadius),
                drawScope.toPx(knobCornerRadius),
            ),
            alphaDelegate.value
        )
    }
}
