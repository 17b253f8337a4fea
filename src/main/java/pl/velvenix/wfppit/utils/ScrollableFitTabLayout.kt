/*
 * A TabLayout that gives each tab a minimum width equal to its share of the screen width before
 * measuring.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScrollableFitTabLayout(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child 0 is taken as the strip holding the tab views.
        val slidingTabStrip = getChildAt(0) as ViewGroup
        val tabLayoutChildCount = slidingTabStrip.childCount
        // Spread the tabs evenly across the screen width.
        if (tabLayoutChildCount != 0) {
            val displayWidth = context.resources.displayMetrics.widthPixels
            // Integer share: a 1080 px wide display with 4 tabs gives each tab at least 270 px,
            // and 7 tabs give 154, dropping the remainder.
            val tabMinWidth = displayWidth / tabLayoutChildCount
            for (i in 0..tabLayoutChildCount - 1) {
                val child = slidingTabStrip.getChildAt(i)
                child.minimumWidth = tabMinWidth
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
