/*
 * Sends a click on a send-and-receive tab box either to the view model's details screen or to the
 * adapter's optional selection callback, as isCardOpenAction chooses. For details, the box is
 * wrapped in a Box built with two null arguments.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.view.View
import app.sendreceive.SendAndReceiveTabBox
import pl.velvenix.wfppit.domain.model.Box

internal class Pit2SRFCardClickListener(
    private val adapter: Pit2SRFCardsHeldAdapter,
    private val item: SendAndReceiveTabBox,
    private val isCardOpenAction: Boolean = true,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isCardOpenAction) {
            adapter.viewModel.openBoxDetails(Box(item, null, null))
        } else {
            adapter.onCardSelected?.invoke(item)
        }
    }
}
