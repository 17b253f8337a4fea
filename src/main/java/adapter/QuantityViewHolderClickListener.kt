/*
 * Handles checkbox and plus clicks for QuantityViewHolder. Mode 0 is the checkbox and mode 1 is
 * plus, chosen by which public constructor is used. Both paths repaint through updateViews and
 * report isAnyItemSelected.get() to the holder's listener.
 */
package adapter

import android.view.View
import basket.BasketItem
import java.math.BigDecimal

class QuantityViewHolderClickListener private constructor(val item: BasketItem, val holder: QuantityViewHolder, val initialQuantity: BigDecimal, val mode: Int) : View.OnClickListener {

    constructor(item: BasketItem, holder: QuantityViewHolder, initialQuantity: BigDecimal) : this(item, holder, initialQuantity, 1) {

    }

    constructor(item: BasketItem, initialQuantity: BigDecimal, holder: QuantityViewHolder) : this(item, holder, initialQuantity, 0) {

    }

    override fun onClick(p0: View?) {
        when (mode) {
            0 /*checkbox*/ -> {
                item.selected = !item.selected
                if (item.selected) {
                    item.quantity = initialQuantity
                } else {
                    item.quantity = BigDecimal.ZERO
                }
                holder.updateViews(initialQuantity, holder.binding, item)
                holder.listener.onSelectionChanged(holder.isAnyItemSelected.get())
            }
            else /*plus*/ -> {
                // Plus adds the initialQuantity-based step only to a selected item. Nothing here
                // caps it; updateViews disables the button once quantity reaches initial.
                if (item.selected) {
                    item.quantity += QuantityViewHolder.computeStep(initialQuantity)
                    holder.updateViews(initialQuantity, holder.binding, item)
                    holder.listener.onSelectionChanged(holder.isAnyItemSelected.get())
                }
            }
        }
    }
}
