package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import android.os.Bundle
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails
import pl.velvenix.wfppit.mvvm.BaseViewModelData

class SRFCardsHeldDetailsViewModel(val getBoxPiDetails: GetBoxPiDetails): BaseViewModelData<SRFCardsHeldDetailsData>(SRFCardsHeldDetailsData()) {

    /** The state the screen's click dispatcher reads. */
    fun currentState(): SRFCardsHeldDetailsData = value

    // Navigates on with a fixed action type passed in the arguments.
    fun openScanner() {
        val bundle = Bundle()
        bundle.putInt("action_type_key", 17)
        // Only the action id comes from the generated directions, so the hand-built bundle
        // supplies the arguments in place of the directions' own.
        navigator.navigate(SRFCardsHeldDetailsFragmentDirections.showSRFScannerScreen().actionId, bundle)
    }
}
