/*
 * Handles a tap on a received-box row by selecting that box on the adapter's shared view model or
 * opening the deny-cards screen for it.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.view.View

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreenDirections

class ReceivedBoxClickListener(private val adapter: SRFReceivedBoxesAdapter, private val box: Box, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Unlike the receive-card listener, this uses the row's existing Box as is, and any action
        // other than 0 navigates.
        when(action) {
            0 -> {
                adapter.sharedViewModel.selectBox(box)
            }
            else -> {
                adapter.sharedViewModel.navigator.navigateDirections(SRFCardsScreenDirections.showSRFDenyCardsScreenAction(box))
            }
        }
    }
}
