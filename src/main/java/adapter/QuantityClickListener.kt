/*
 * Handles the toggle and step-up clicks on an EditableBasketItemViewHolder row, with the kind
 * chosen by which constructor is used. Toggling either restores initialQuantity or clears the item
 * to zero. Stepping up adds the holder's computed step, capped at initialQuantity when the
 * configuration limits quantities. Both paths rebind the row and report whether any item remains
 * selected.
 */
package adapter

import android.view.View
import basket.BasketItem
import java.math.BigDecimal

class QuantityClickListener : View.OnClickListener {
    val kind: Int
    val item: BasketItem
    val holder: EditableBasketItemViewHolder
    val initialQuantity: BigDecimal

    /**
     * Passing the holder before initialQuantity makes a step-up listener (kind 1).
     */
    constructor(
        item: BasketItem,
        holder: EditableBasketItemViewHolder,
        initialQuantity: BigDecimal
    ) : super() {
        this.kind = 1
        this.item = item
        this.holder = holder
        this.initialQuantity = initialQuantity
    }

    /**
     * Passing initialQuantity before the holder makes a toggle listener (kind 0).
     */
    constructor(
        item: BasketItem,
        initialQuantity: BigDecimal,
        holder: EditableBasketItemViewHolder
    ) : super() {
        this.kind = 0
        this.item = item
        this.initialQuantity = initialQuantity
        this.holder = holder
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    item.quantity = initialQuantity
                } else {
                    item.quantity = BigDecimal.ZERO
                }
                holder.bindQuantity(
                    initialQuantity,
                    holder.binding,
                    item
                )
                val isAnyItemSelected: Boolean = holder.isAnyItemSelected.produce()
                holder.listener.onSelectionChanged(isAnyItemSelected)
            }
            else -> {

                if (item.isSelected) {
                    val step = holder.computeStep(item.quantity)
                    val targetQuantity = item.quantity.add(step)
                    // The comparison uses compareTo, so scale is ignored. Quantity 4, step 1 and
                    // initial 5 give a target of 5, and initialQuantity is stored.
                    if (holder.basketViewConfig.limitQuantity && targetQuantity >= initialQuantity) {
                        item.quantity = initialQuantity
                    } else {
                        item.quantity = targetQuantity
                    }
                    holder.bindQuantity(initialQuantity, holder.binding, item)
                    val isAnyItemSelected: Boolean = holder.isAnyItemSelected.produce()
                    holder.listener.onSelectionChanged(isAnyItemSelected)
                }
            }
        }

    }
}
