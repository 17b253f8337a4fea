/*
 * Handles the checkbox and plus clicks on a BasketItemViewHolder row: it changes the item,
 * restyles the row and reports whether anything is still selected.
 */
package adapter

import android.view.View
import basket.BasketItem
import java.math.BigDecimal

class ItemClickListener(
        val item: BasketItem,
        val holder: BasketItemViewHolder,
        val kind: Int,) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            BasketItemViewHolder.DEFAULT -> {
                // Ticking sets the quantity to one and unticking sets it to zero, so a deselected
                // item never keeps an old count.
                this.item.isSelected = !item.isSelected
                if (item.isSelected) {
                    item.quantity = BigDecimal.ONE
                } else {
                    item.quantity = BigDecimal.ZERO
                }
                holder.updateSelectionStyle(item, holder.binding)
                val isAnyItemSelected: Boolean = holder.isAnyItemSelected.produce()
                holder.listener.onSelectionChanged(isAnyItemSelected)
            }
            else -> {

                if (item.isSelected) {
                    // Adds one to the integer shown, so "2" becomes 3; plus does nothing on an
                    // unselected item.
                    item.quantity = BigDecimal.valueOf(item.quantityText().toInt().plus(1).toLong())
                    holder.updateSelectionStyle(item, holder.binding)
                    val isAnyItemSelected: Boolean = holder.isAnyItemSelected.produce()
                    holder.listener.onSelectionChanged(isAnyItemSelected)
                }
            }
        }
    }
}
