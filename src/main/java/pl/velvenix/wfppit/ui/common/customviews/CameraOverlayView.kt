/*
 * Draws a scanning frame over a camera preview: a mask outside a centred rectangle, corner
 * brackets on that rectangle and a pulsing horizontal laser line across its middle. onSizeChanged
 * computes the rectangle from the view size and the screen orientation, and onDraw draws nothing
 * until it exists. Each onDraw advances the laser's alpha step and schedules another draw of the
 * frame area 80 ms later, so the animation keeps running for as long as the view is drawn.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import pl.velvenix.wfppit.cbt.R

class CameraOverlayView(
    context: Context?,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /**
     * Set by onSizeChanged; while it is null, onDraw returns without drawing.
     */
    private var frameRect: Rect? = null

    /**
     * Index into laserAlphas for the next draw; wraps to 0 after the last entry.
     */
    private var alphaIndex = 0

    private val maskPaint: Paint

    private val laserPaint: Paint

    private val borderPaint: Paint

    /**
     * Length in pixels of each arm of the corner brackets.
     */
    private val cornerLength = 60

    init {
        val laserColor = this.context.getColor(R.color.camera_overlay_laser)
        val maskColor = this.context.getColor(R.color.camera_overlay_mask)
        val borderColor = this.context.getColor(R.color.camera_overlay_border)
        laserPaint = Paint()
        laserPaint.color = laserColor
        laserPaint.style = Paint.Style.FILL
        maskPaint = Paint()
        maskPaint.color = maskColor
        borderPaint = Paint()
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 4.0f
        borderPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {

        val frame = frameRect ?: return

        // The mask is four rectangles around the frame. The right and bottom ones start one pixel
        // past the frame's right and bottom edges, and the top and bottom ones span the full
        // canvas width.
        val width = canvas.width
        val height = canvas.height

        // top mask
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            frame.top.toFloat(),
            maskPaint,
        )
        // left mask
        canvas.drawRect(
            0f,
            frame.top.toFloat(),
            frame.left.toFloat(),
            (frame.bottom + 1).toFloat(),
            maskPaint,
        )
        // right mask
        canvas.drawRect(
            (frame.right + 1).toFloat(),
            frame.top.toFloat(),
            width.toFloat(),
            (frame.bottom + 1).toFloat(),
            maskPaint,
        )
        // bottom mask
        canvas.drawRect(
            0f,
            (frame.bottom + 1).toFloat(),
            width.toFloat(),
            height.toFloat(),
            maskPaint,
        )

        // Each corner is an L shape drawn from a point cornerLength along one edge, to the corner,
        // then cornerLength along the other edge. For example, with left 135 and top 656, the
        // top-left bracket runs from (135, 716) to (135, 656) to (195, 656).
        val path = Path()
        path.moveTo(frame.left.toFloat(), (frame.top + cornerLength).toFloat())
        path.lineTo(frame.left.toFloat(), frame.top.toFloat())
        path.lineTo((frame.left + cornerLength).toFloat(), frame.top.toFloat())
        canvas.drawPath(path, borderPaint)

        path.moveTo(frame.right.toFloat(), (frame.top + cornerLength).toFloat())
        path.lineTo(frame.right.toFloat(), frame.top.toFloat())
        path.lineTo((frame.right - cornerLength).toFloat(), frame.top.toFloat())
        canvas.drawPath(path, borderPaint)

        path.moveTo(frame.right.toFloat(), (frame.bottom - cornerLength).toFloat())
        path.lineTo(frame.right.toFloat(), frame.bottom.toFloat())
        path.lineTo((frame.right - cornerLength).toFloat(), frame.bottom.toFloat())
        canvas.drawPath(path, borderPaint)

        path.moveTo(frame.left.toFloat(), (frame.bottom - cornerLength).toFloat())
        path.lineTo(frame.left.toFloat(), frame.bottom.toFloat())
        path.lineTo((frame.left + cornerLength).toFloat(), frame.bottom.toFloat())
        canvas.drawPath(path, borderPaint)

        // A full alpha cycle takes eight draws, which is about 640 ms at the 80 ms pace scheduled
        // below.
        laserPaint.alpha = laserAlphas[alphaIndex]
        alphaIndex = (alphaIndex + 1) % laserAlphas.size
        // The laser is a band three pixels tall around the frame's vertical middle. For example,
        // top 656 and height 607 give a middle of 959 and a band from 958 to 961.
        val middle = frame.height() / 2 + frame.top
        canvas.drawRect(
            (frame.left + 2).toFloat(),
            (middle - 1).toFloat(),
            (frame.right - 1).toFloat(),
            (middle + 2).toFloat(),
            laserPaint,
        )

        // Schedules another draw after 80 ms, limited to the frame plus a 10 pixel margin that
        // covers the border stroke and the laser. Requesting it from onDraw keeps the animation
        // going.
        postInvalidateDelayed(
            80,
            frame.left - 10,
            frame.top - 10,
            frame.right + 10,
            frame.bottom + 10
        )
    }

    /**
     * Reads the view's current size, which the locals width and height then shadow. In portrait,
     * width becomes 75% of the view width and height 75% of that: 1080 by 1920 gives 810 by 607
     * and Rect(135, 656, 945, 1263). Otherwise height becomes 62.5% of the view height and width
     * 1.4 times that: 1920 by 1080 gives 945 by 675 at left 487, top 202.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        synchronized(this) {
            val screenResolution = Point(width, height)
            var width = screenResolution.x
            var height = screenResolution.y

            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                height = (height * HEIGHT_RATIO).toInt()
                width = (height * WIDTH_TO_HEIGHT_RATIO).toInt()
            } else {
                width = (width * WIDTH_RATIO).toInt()
                height = (width * HEIGHT_TO_WIDTH_RATIO).toInt()
            }
            // A side larger than the view is shrunk to the view size minus EDGE_SPACE, and the
            // other side keeps its computed length.
            if (width > w) {
                width = w - EDGE_SPACE
            }
            if (height > h) {
                height = h - EDGE_SPACE
            }
            // Centres the frame in the view; integer division rounds each half down.
            val leftOffset = (screenResolution.x - width) / 2
            val topOffset = (screenResolution.y - height) / 2
            frameRect = Rect(
                leftOffset,
                topOffset,
                leftOffset + width,
                topOffset + height,
            )
        }
    }

    companion object {
        private const val WIDTH_RATIO = 0.75f
        private const val HEIGHT_RATIO = 0.625f
        private const val WIDTH_TO_HEIGHT_RATIO = 1.4f
        private const val HEIGHT_TO_WIDTH_RATIO = 0.75f
        private const val EDGE_SPACE = 50

        /**
         * Alpha values applied to the laser paint one per draw, in order, repeating from the
         * start.
         */
        private val laserAlphas = intArrayOf(0x00, 0x40, 0x80, 0xC0, 0xFF, 0xC0, 0x80, 0x40)
    }
}
