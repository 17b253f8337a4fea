/*
 * Routes a click to one of three actions by kind, taking three untyped arguments that each branch
 * casts to the types it needs.
 */
package adapter

import android.view.View
import basket.BasketItem
import java.math.BigDecimal
import pl.velvenix.wfppit.domain.interactors.box.GetBoxByNumberResult
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.Pit2SRFHandedOverAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverBoxesAdapter
import app.sendreceive.SendAndReceiveTabBox

class ItemActionClickListener(
		val first :Any,
		val second: Any,
		val third: Any, val kind: Int) : View.OnClickListener{

    override fun onClick(view: View) {
		// Kind 0 calls removeStep on the holder, kind 1 opens the Pit2 handover cancel dialog, and
		// any other kind opens the boxes cancel dialog; arguments in the wrong order fail the
		// casts.
		when(kind) {
			0 -> (second as EditableBasketItemViewHolder).removeStep(first as BasketItem, third as BigDecimal)
			1 -> {
				Pit2SRFHandedOverAdapter.showCancelHandoverDialog(
					first as Pit2SRFHandedOverAdapter.HandedOverViewHolder,
					second as SendAndReceiveTabBox,
					third as Pit2SRFHandedOverAdapter
				)
			}
			else -> {
				SRFHandedOverBoxesAdapter.showCancelHandoverDialog(
					first as SRFHandedOverBoxesAdapter.BoxesViewHolder,
					second as GetBoxByNumberResult,
					third as SRFHandedOverBoxesAdapter
				)
			}
		}

    }
}
