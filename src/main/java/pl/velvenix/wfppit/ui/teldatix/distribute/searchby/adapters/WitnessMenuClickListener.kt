/*
 * Handles a click on a witness row's more button by opening a two-button popup anchored to that
 * button. The popup offers edit and delete, each with its own icon. Each button runs an action
 * built from the adapter and the witness; edit also gets the row position.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.view.View

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.utils.PopupHelper
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessPositionPopupAction as WitnessEditAction
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessPopupAction as WitnessDeleteAction

internal class WitnessMenuClickListener(
    val holder: WitnessesAdapter.WitnessViewHolder,
    val adapter: WitnessesAdapter,
    val position: Int,
    val witness: Witness
) : View.OnClickListener {
    override fun onClick(v: View) {
        val wrapper = holder.binding.root.context
        val anchor = holder.binding.witnessMoreBtn
        val edit = wrapper.getString(R.string.edit)
        val delete = wrapper.getString(R.string.delete)
        // The position is the one captured when this listener was built for its row, not looked up
        // again at click time.
        val editAction = WitnessEditAction(adapter, position, witness)
        val deleteAction = WitnessDeleteAction(adapter, witness)
        val ic_edit_blue =
            ContextCompat.getDrawable(wrapper, R.drawable.ic_edit_blue)
        val ic_delete =
            ContextCompat.getDrawable(wrapper, R.drawable.ic_delete)
        // The popup's context comes from the row's root view, so its strings and icons resolve
        // against the row's context.
        PopupHelper.showTwoButtonPopup(
            wrapper,
            anchor,
            edit,
            delete,
            editAction,
            deleteAction,
            ic_edit_blue,
            ic_delete
        )
    }

}
