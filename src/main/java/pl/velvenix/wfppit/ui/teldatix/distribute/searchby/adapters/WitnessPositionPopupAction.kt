package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.widget.PopupWindow
import pl.velvenix.wfppit.domain.model.Witness

class WitnessPositionPopupAction(
    private val adapter: WitnessesAdapter,
    private val position: Int,
    private val witness: Witness
) : (PopupWindow) -> Unit {
    /**
     * Passes the position read when the row's menu was opened to the adapter callback, then dismisses the popup.
     */
    override fun invoke(popupWindow: PopupWindow) {
        adapter.onWitnessPositionAction(position, witness)
        popupWindow.dismiss()
    }

}
