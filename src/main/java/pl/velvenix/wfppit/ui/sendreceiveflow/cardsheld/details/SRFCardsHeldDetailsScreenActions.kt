package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import android.os.Bundle
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.domain.model.Box

/** The details screen's name for the view model's state. */
var SRFCardsHeldDetailsViewModel.state: SRFCardsHeldDetailsData
    get() = value
    set(newState) { value = newState }

/** Loads the items of the box the screen was opened with. */
suspend fun SRFCardsHeldDetailsViewModel.loadBoxItems(box: Box) = selectBox(box)

/** The destroy action of a card that is not damaged and accepted: there is nothing to destroy, the popup only closes. */
fun SRFCardsHeldDetailsViewModel.dispatchDefaultAction() = Unit

/** The hand-over button: the scanner opens to hand over, with the shown box chosen. */
fun SRFCardsHeldDetailsViewModel.handOverChosenBox() {
    val bundle = Bundle()
    bundle.putInt("action_type_key", 15)
    // With no chosen box, the key is still written, but with a null value.
    bundle.putString("srf_chosen_box_key", currentState().chosenBox?.number)
    navigator.navigateToAction(ReportNavigationDirections.actionGlobalActionScreen().actionId, bundle)
}
