/*
 * An auto-complete field that filters and can show suggestions even when empty, passes the back
 * key to its own handling before the keyboard gets it, and attaches a dropdown observer to each
 * adapter it receives.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class InstantAutoCompleteTextView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatAutoCompleteTextView(context, attributeSet) {

    init {
        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    /**
     * Always true, so any text length, including empty, is enough to filter and show the dropdown.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * For back it runs the view's own key dispatch, then returns false so the input method also
     * receives the key.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchKeyEvent(event)
            false
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }

    /**
     * Each call adds a new observer to the adapter just set by super.
     */
    override fun <T> setAdapter(adapter: T) where T : ListAdapter?, T : Filterable? {
        super.setAdapter(adapter)
        this.adapter.registerDataSetObserver(DropdownHeightObserver(this))
    }
}
