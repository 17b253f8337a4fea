/*
 * Sends a click on a Box card either to the view model's details screen or to the adapter's
 * optional selection callback, as isCardOpenAction chooses.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.view.View
import pl.velvenix.wfppit.domain.model.Box

internal class SRFCardClickListener(
    private val adapter: SRFCardsHeldAdapter,
    private val item: Box,
    private val isCardOpenAction: Boolean = true,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isCardOpenAction) {
            adapter.viewModel.openBoxDetails(item)
        } else {
            adapter.onCardSelected?.invoke(item)
        }
    }
}
