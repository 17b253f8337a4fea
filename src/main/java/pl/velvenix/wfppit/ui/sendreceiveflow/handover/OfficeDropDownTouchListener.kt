/*
 * On each finger lift over the office field, reruns the adapter's filter and opens the suggestion
 * list, then reports a click; throws if the screen's binding is null.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import ui.adapters.OfficeSpinnerAdapter
import android.view.MotionEvent
import android.view.View
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView

class OfficeDropDownTouchListener(
    private val officesAdapter: OfficeSpinnerAdapter,
    private val screen: SRFHandOverScreen
) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val isUp =
            motionEvent.action == MotionEvent.ACTION_UP

        if (isUp) {
            officesAdapter.filter.filter("")
            (screen.binding!!.officesSpinner as InstantAutoCompleteTextView).showDropDown()
            view.performClick()
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
