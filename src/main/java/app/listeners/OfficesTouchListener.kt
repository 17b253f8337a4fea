/*
 * When the finger lifts, clears the adapter's filter, opens the office drop-down of the dialog or
 * return-cards screen and reports a click. Both branches run the same steps, and mode only picks
 * which binding is read. Returning false leaves the touch unconsumed, so the view's own handling
 * still runs.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import ui.adapters.OfficeSpinnerAdapter
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen

/**
 * Shows the office drop-down on touch. [mode] 0 serves a [ChooseOfficeDialog],
 * any other value a [ReturnCardsScreen].
 */
class OfficesTouchListener(
    private val adapter: OfficeSpinnerAdapter,
    private val fragment: Fragment,
    private val mode: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> (fragment as ChooseOfficeDialog).run {
                if (event.action == MotionEvent.ACTION_UP) {
                    adapter.filter.filter("")
                    binding!!.officeInput?.apply {
                        showDropDown()
                    }
                    // Calling performClick keeps accessibility click handling in step with this
                    // custom touch handling.
                    view.performClick()
                }
            }

            else -> (fragment as ReturnCardsScreen).run {
                if (event.action == MotionEvent.ACTION_UP) {
                    adapter.filter.filter("")
                    binding!!.officeInput.apply {
                        showDropDown()
                    }
                    view.performClick()
                }
            }
        }
        return false
    }
}
