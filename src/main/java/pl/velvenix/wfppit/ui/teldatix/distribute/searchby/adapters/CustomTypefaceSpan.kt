/*
 * Sets one typeface on the paint both for measuring and for drawing, so matched text is laid out
 * in the same font it is drawn with.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
