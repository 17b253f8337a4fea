package adapter

import android.view.View
import basket.BasketItem
import java.math.BigDecimal
import pl.velvenix.wfppit.domain.interactors.box.GetBoxByNumberResult
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.Pit2SRFHandedOverAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverBoxesAdapter
import app.sendreceive.SendAndReceiveTabBox

/**
 * Arguments are cast by kind: 0 is minus on a basket row, and 1 or any other kind opens a
 * cancel-handover dialog.
 */
class ItemActionClickListener(
		val first :Any,
		val second: Any,
		val third: Any, val kind: Int) : View.OnClickListener{

    override fun onClick(view: View) {
		when(kind) {
			0 -> {
				val item = first as BasketItem
				val holder = second as BasketItemViewHolder2
				val initialQuantity = third as BigDecimal
				if(item.isSelected) {
					val step = holder.computeStep(item.quantity)
					// Quantity never goes below zero, so 0.5 minus a step of 1 gives 0.
					if (item.quantity.minus(step)
									.compareTo(BigDecimal.ZERO) < 0)
						item.quantity = BigDecimal.ZERO
					else
						item.quantity = item.quantity.minus(step)
					// Reaching zero deselects the item, matching the unchecked state.
					if (item.quantity <= BigDecimal.ZERO) {
						item.isSelected = false
					}
					holder.bindQuantity(
							initialQuantity,
							holder.binding,
							item
					)
					val isAnyItemSelected: Boolean = holder.isAnyItemSelected.produce()
					holder.listener.onSelectionChanged(isAnyItemSelected)
				}
			}
			1 -> {
				Pit2SRFHandedOverAdapter.showCancelHandoverDialog(
					first as Pit2SRFHandedOverAdapter.HandedOverViewHolder,
					second as SendAndReceiveTabBox,
					third as Pit2SRFHandedOverAdapter
				)
			}
			else -> {
				// Any kind other than 0 or 1 lands here and casts to the boxes adapter types.
				SRFHandedOverBoxesAdapter.showCancelHandoverDialog(
					first as SRFHandedOverBoxesAdapter.BoxesViewHolder,
					second as GetBoxByNumberResult,
					third as SRFHandedOverBoxesAdapter
				)
			}
		}

    }
}
