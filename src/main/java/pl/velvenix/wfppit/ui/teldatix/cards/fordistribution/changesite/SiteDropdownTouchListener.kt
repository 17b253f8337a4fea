/*
 * When the finger lifts from the site field, it clears the adapter filter, opens the full dropdown
 * and reports a click.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.view.MotionEvent
import android.view.View

class SiteDropdownTouchListener(
    screen: ChangeSiteScreen,
) : View.OnTouchListener {

    private val screen: ChangeSiteScreen

    init {
        this.screen = screen
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Clear the filter so the dropdown lists every site
            screen.siteAdapter?.filter?.filter("")
            screen.binding!!.distributionSitesSpinner?.showDropDown()
            view.performClick()
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
