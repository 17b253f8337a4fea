/*
 * Routes a click on the received-cards details screen by its action code: 0 opens the deny-cards
 * screen for the current box, and any other value goes back and resets the flow's state.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details

import android.view.View
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.ReceiveCardsScreenData

class ReceiveCardsDetailsClickListener(val screen: SRFReceiveCardsDetailsScreen, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // With no box selected the click does nothing.
                screen.box?.let {
                    screen.vm.navigator.navigate(ReceiveCardsDetailsNavigation.ShowSRFDenyCardsScreen(it))
                }
            }
            else -> { // ok
                screen.vm.navigator.navigateUp()
                screen.vm.value = (screen.vm.value as ReceiveCardsScreenData)
                    .copy(receivedItems = emptyList())
                    .copy(office = null)
                    .copy(selectedBox = null)
            }
        }
    }
}
