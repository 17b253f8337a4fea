package listeners

import android.view.View
import app.sendreceive.SendAndReceiveTabBox
import pl.velvenix.wfppit.domain.interactors.box.GetBoxByNumberResult
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.Pit2SRFHandedOverAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverBoxesAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedAdapter

/**
 * Click listener of the box rows; kind picks what a click does and what first
 * and second are.
 */
class BoxClickListener(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Returned box row: its details.
            7 -> (second as ReturnedAdapter).cardsViewModel.navigator.navigateDirections(
                CardsScreenDirections.ShowReturnedDetailsScreen(first as Box)
            )
            // Handed-over box row (paged from the server): its details.
            10 -> (first as Pit2SRFHandedOverAdapter).sharedViewModel.openBoxDetails(
                Box(second as SendAndReceiveTabBox, "CREATE", "HANDOVER")
            )
            // Handed-over box found by number: its details.
            11 -> (first as SRFHandedOverBoxesAdapter).sharedViewModel.openBoxDetails((second as GetBoxByNumberResult).box)
            // A denied box on its details screen: the handover is cancelled, so the box is back
            // with the sender.
            12 -> (first as SRFHandedOverDetailsScreen).vm.cancelHandOver((second as Box).number, true)
        }
    }
}
