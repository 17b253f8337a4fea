/*
 * Binds a basket item into a row whose quantity is shown as text and changed only through the
 * checkbox, minus and plus. onItemClick captures the bound quantity as initialQuantity and passes
 * it to removeStep and to two QuantityViewHolderClickListener instances. Each of these changes
 * item.quantity or selection, then calls updateViews and reports isAnyItemSelected to the
 * listener. updateViews derives text, colours and enabled states from the current quantity
 * measured against initialQuantity. The companion's computeStep is also used by
 * EditableBasketItemViewHolder.
 */
package adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import java.math.BigDecimal
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView.BasketSelectionListener
import android.widget.ImageButton
import android.widget.TextView
import store.StoreProducer

class QuantityViewHolder(val binding: QuantityEditableBasketCheckboxItemBinding,
                         val listener: BasketSelectionListener,
                         val isAnyItemSelected: StoreProducer<Boolean>)
    : RecyclerView.ViewHolder(binding.root), BasketAdapter.ItemClickListener {

    companion object {
        public final val DEFAULT_TYPE = 0

        /**
         * The step is one unit in the last decimal place, and whole numbers step by 1. So 5 gives
         * 1, 2.5 gives 0.1, 2.25 gives 0.1 scaled by 10^(1-2), i.e. 0.01, and 1.125 gives 0.001. A
         * negative scale, as in 1E+1, also gives 1.
         */
        fun computeStep(quantity: BigDecimal): BigDecimal {
            val quantityPrecision = quantity.scale().takeIf { it > 0 } ?: 0
            return when {
                quantity.scale() <= 0 -> BigDecimal("1")
                quantityPrecision == 1 -> BigDecimal("0.1")
                else -> BigDecimal("0.1").scaleByPowerOfTen(1 - quantityPrecision)
            }
        }
    }

    val context = binding.root.context

    override fun onItemClick(item: BasketItem) {
        with(item) {
            val initialQuantity = item.quantity
            binding.itemName.text = name
            (binding.quantity as TextView).text = item.quantityText()
            (binding.unit as TextView).setText(unit)

            updateViews(initialQuantity, binding, item)

            // The constructor's argument order picks the mode: initialQuantity before holder makes
            // the checkbox handler, and holder first makes the plus handler.
            binding.checkbox.setOnClickListener(QuantityViewHolderClickListener(item, initialQuantity, this@QuantityViewHolder))

            binding.minusButton.setOnClickListener { removeStep(item, initialQuantity) }
            binding.plusButton.setOnClickListener(QuantityViewHolderClickListener(item, this@QuantityViewHolder, initialQuantity))
        }
    }

    /**
     * Minus on a selected row: each click takes off a step derived from initialQuantity, and
     * reaching zero or below deselects the item. A click on an unselected item does nothing.
     */
    fun removeStep(item: BasketItem, initialQuantity: BigDecimal) {
        if (item.isSelected) {
            // The step comes from initialQuantity's scale rather than the current value, so an
            // item bound at 1.5 moves by 0.1 on each click.
            item.quantity = item.quantity.subtract(computeStep(initialQuantity))
            if (item.quantity <= BigDecimal.ZERO) {
                item.isSelected = false
            }
            updateViews(initialQuantity, binding, item)
            listener.onSelectionChanged(isAnyItemSelected.produce())
        }
    }

    /**
     * Shared by removeStep and the click listeners to repaint the row after every change.
     * initialQuantity is the bound value; item.quantity is the current one.
     */
    public fun updateViews(initialQuantity: BigDecimal, target: QuantityEditableBasketCheckboxItemBinding, item: BasketItem) {
        // fractional initial quantities are shown with the same number of decimal places
        val quantityText = if (initialQuantity.remainder(BigDecimal.ONE) != BigDecimal.ZERO) {
            // Precision is the digit count after the point in initialQuantity's text. Initial 2.50
            // gives 2, so a current 2.4 prints "2.40". The != above is BigDecimal.equals, which
            // counts scale, so a whole value written as 2.00 also takes this branch and prints two
            // places.
            val precision = if (initialQuantity.toString().contains(".")) initialQuantity.toString().split(".")[1].length else 0
            "%.${precision}f".format(item.quantity)
        } else item.quantityText()
        // Here == is equals, so the accent needs the same value and scale as initialQuantity, and
        // a quantity above zero.
        if (initialQuantity == item.quantity && item.quantity.compareTo(BigDecimal.ZERO) > 0) {
            val quantity = SpannableString(quantityText)

            val blue = ForegroundColorSpan(context.getColor(R.color.colorAccent))
            val underline = UnderlineSpan()

            quantity.setSpan(blue, 0, quantity.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            quantity.setSpan(underline, 0, quantity.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            (target.quantity as TextView).text = quantity
        } else {
            (target.quantity as TextView).setTextColor(Color.BLACK)
            (target.quantity as TextView).text = quantityText
        }
        target.checkbox.isEnabled = true
        if (item.selected) {
            // Plus stays on only below initialQuantity, which caps plus clicks at the bound value.
            // Initial 3 with quantity 2 enables it; quantity 3 disables it.
            if (item.quantity < initialQuantity) {
                target.plusButton.isEnabled = true
                (target.plusButton as ImageButton).setColorFilter(context.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
            } else {
                target.plusButton.isEnabled = false
                (target.plusButton as ImageButton).setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)
            }
            // A non-positive initial quantity locks a selected row: gray checked icon, disabled
            // checkbox and minus, and gray texts.
            if (initialQuantity.compareTo(BigDecimal.ZERO) <= 0) {
                target.checkbox.setBackgroundResource(R.drawable.ic_checked_gray)
                target.itemName.setTextColor(context.getColor(R.color.darkGray))
                target.checkbox.isEnabled = false
                (target.quantity as TextView).setTextColor(context.getColor(R.color.darkGray))
                (target.unit as TextView).setTextColor(context.getColor(R.color.darkGray))
                target.minusButton.isEnabled = false
                (target.minusButton as ImageButton).setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)
            } else {
                target.checkbox.setBackgroundResource(R.drawable.ic_checked_blue)
                target.itemName.setTextColor(context.getColor(R.color.colorAccent))
                target.minusButton.isEnabled = true
                (target.minusButton as ImageButton).setColorFilter(context.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                (target.quantity as TextView).setTextColor(context.getColor(R.color.black))
                (target.unit as TextView).setTextColor(context.getColor(R.color.black))
            }
        } else {
            // Same unselected look as EditableBasketItemViewHolder.disableViews.
            target.minusButton.isEnabled = false
            target.plusButton.isEnabled = false
            target.checkbox.setBackgroundResource(R.drawable.ic_unchecked)
            val blackColor = context.getColor(R.color.black)
            target.itemName.setTextColor(blackColor)
            (target.quantity as TextView).setTextColor(context.getColor(R.color.black))
            (target.unit as TextView).setTextColor(context.getColor(R.color.black))
            (target.minusButton as ImageButton).setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)
            (target.plusButton as ImageButton).setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)

        }
    }
}
