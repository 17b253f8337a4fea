/*
 * Turns a tap on a receive-card row into an action on the adapter's shared view model, wrapping
 * the row's item in a new Box whose other two fields are null.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.view.View

import app.sendreceive.SendAndReceiveTabBox

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreenDirections

class PitReceiveCardsClickListener(private val adapter: Pit2SRFReceiveCardsAdapter, private val item: SendAndReceiveTabBox, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 selects the box, and every other value, not only one, opens the deny-cards
        // screen with the same box.
        when(action) {
            0 -> {
                adapter.sharedViewModel.selectBox(Box(item, null, null))
            }
            else -> {
                adapter.sharedViewModel.navigator.navigateDirections(SRFCardsScreenDirections.showSRFDenyCardsScreenAction(
                    Box(item, null, null)))
            }
        }
    }
}
