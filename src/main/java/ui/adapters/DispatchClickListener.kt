/*
 * Dispatches a click to one of five handlers, picked by an action code, with owner, payload and
 * extra held as Any and cast per branch. Branch 0 toggles a lost card's selection in the view, on
 * the card and in the adapter's selectedItems, replacing the stored set with a new one each time
 * instead of editing it. Branches 1 to 3 forward to a quantity step removal or an undo-denial
 * dialog. Every other code submits a typed phone number and closes the dialog.
 */
package ui.adapters

import android.app.AlertDialog
import android.view.View
import basket.BasketItem
import adapter.QuantityViewHolder
import app.ui.binding.BoxItemViewBinding
import app.ui.binding.MZModifyPhoneNumberBinding
import java.math.BigDecimal
import app.payment.LostPaymentInstrument
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.adapters.SelectableLostItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.SelectableLostItemView
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.Pit2SRFReceiveCardsAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceivedBoxesAdapter
import app.sendreceive.SendAndReceiveTabBox

internal class DispatchClickListener(
    private val owner: Any,
    private val payload: Any,
    private val extra: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val adapter = owner as SelectableLostItemAdapter
                val lostCard = payload as LostPaymentInstrument
                val holder = extra as SelectableLostItemAdapter.ViewHolder

                val selectedItems = adapter.selectedItems
                val lostItemView: SelectableLostItemView = holder.lostItemView
                // The card is selected only when d() gives a non-null value that lacks this
                // barcode; every other case takes the deselect path.
                val selectedItemIds = selectedItems.d()
                if (selectedItemIds != null && !selectedItemIds.contains(lostCard.barcode)) {
                    lostItemView.setSelectedItem(true)

                    lostCard.isSelected = true

                    val currentSelection = (selectedItems.d())!!
                    // A new LinkedHashSet keeps the current entries in their order and appends
                    // this barcode, and it is sized for exactly one more entry.
                    val newSelection: MutableSet<String?> =
                        LinkedHashSet<String?>(currentSelection.size + 1)

                    newSelection.addAll(currentSelection)
                    newSelection.add(lostCard.barcode)
                    selectedItems.j(newSelection)
                } else {
                    lostItemView.setSelectedItem(false)

                    lostCard.isSelected = false

                    // minus builds a new set without the barcode, so the object previously held by
                    // selectedItems is left unchanged.
                    selectedItems.j((selectedItems.d())!!.minus(lostCard.barcode))
                }
            }
            // The argument roles differ from the field names: payload is the view holder, owner
            // the basket item and extra the BigDecimal step.
            1 -> (payload as QuantityViewHolder).removeStep(owner as BasketItem, extra as BigDecimal)
            // Branches 2 and 3 both call an undo-denial helper on the adapter type, each passing
            // its own holder or binding, box and adapter.
            2 -> Pit2SRFReceiveCardsAdapter.showUndoDenialDialog(
                owner as Pit2SRFReceiveCardsAdapter.ViewHolder,
                payload as SendAndReceiveTabBox,
                extra as Pit2SRFReceiveCardsAdapter
            )
            3 -> SRFReceivedBoxesAdapter.showUndoDenialDialog(
                owner as BoxItemViewBinding,
                payload as Box,
                extra as SRFReceivedBoxesAdapter
            )
            else -> {
                // Any code above 3 lands here. The number is passed on exactly as typed,
                // untrimmed, and the dialog is dismissed only after the callback returns.
                val binding = owner as MZModifyPhoneNumberBinding
                val onConfirmationCallback = payload as (String) -> Unit
                val dialog = extra as AlertDialog

                val number = binding.phoneNumberInput.text.toString()
                onConfirmationCallback(number)
                dialog.dismiss()
            }
        }
    }
}
