/*
 * Popup action that reports its witness to the adapter's onWitnessAction callback and then
 * dismisses the popup.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.widget.PopupWindow
import pl.velvenix.wfppit.domain.model.Witness

class WitnessPopupAction(private val adapter: WitnessesAdapter, private val witness: Witness) : (PopupWindow) -> Unit {
    override fun invoke(displayedEntry: PopupWindow) {
        adapter.onWitnessAction(witness)
        displayedEntry.dismiss()
    }

}
