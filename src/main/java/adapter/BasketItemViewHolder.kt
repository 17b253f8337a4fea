/*
 * Shows one basket item as a row of name, quantity and unit, and wires its checkbox, plus and
 * minus controls to change that item in place. onItemClick fills the views and attaches the
 * listeners: the checkbox and plus go through ItemClickListener, and minus calls removeOne. Each
 * change restyles the row through updateSelectionStyle and tells the selection listener whether
 * any item is still selected, as isAnyItemSelected reports when asked.
 */
package adapter

import android.graphics.PorterDuff
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import basket.BasketItem
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import store.StoreProducer

/**
 * Binds one basket row: the checkbox toggles, plus adds one, and minus takes one off.
 */
class BasketItemViewHolder(
	val binding: QuantityEditableBasketCheckboxItemBinding,
	val listener: BasketView.BasketSelectionListener,
	val isAnyItemSelected: StoreProducer<Boolean>
) : RecyclerView.ViewHolder(binding.root), BasketAdapter.ItemClickListener {
	val context = binding.root.context

	/**
	 * Listeners are set again on each call, so a reused holder acts on the item passed last, not
	 * on one it showed before.
	 */
	override fun onItemClick(item: BasketItem) {
		binding.itemName.text = item.name
		(binding.quantity as TextView).text = item.quantityText()
		(binding.unit as TextView).text = item.unit
		updateSelectionStyle(item, binding)
		// DEFAULT makes ItemClickListener toggle the item; the plus button below passes 1, which
		// goes to its add-one branch.
		binding.checkbox.setOnClickListener(
			ItemClickListener(item, holder = this, DEFAULT)
		)
		binding.minusButton.setOnClickListener(
			{ removeOne(item) }
		)
		binding.plusButton.setOnClickListener(
			ItemClickListener(
				item,
				holder = this,
				1
			)
		)
	}

	/**
	 * Also rewrites the quantity text, so a caller that changes the quantity needs only this call
	 * to refresh the row. Unselected rows get disabled, gray-tinted buttons, so plus and minus
	 * can't be pressed until the checkbox is ticked.
	 */
	fun updateSelectionStyle(item: BasketItem, binding: QuantityEditableBasketCheckboxItemBinding) {
		(binding.quantity as TextView).text = item.quantityText()
		val itemColor: Int
		if (item.isSelected) {
			binding.minusButton.isEnabled = true
			binding.plusButton.isEnabled = true
			(binding.minusButton as ImageButton).setColorFilter(
				ContextCompat.getColor(context, R.color.colorAccent),
				PorterDuff.Mode.SRC_IN
			)
			(binding.plusButton as ImageButton).setColorFilter(
				ContextCompat.getColor(context, R.color.colorAccent),
				PorterDuff.Mode.SRC_IN
			)
			binding.checkbox.setBackgroundResource(R.drawable.ic_checked_blue)
			itemColor = ContextCompat.getColor(context, R.color.colorAccent)
			binding.itemName.setTextColor(itemColor)
			(binding.quantity as TextView).setTextColor(ContextCompat.getColor(context, R.color.black))
			(binding.unit as TextView).setTextColor(ContextCompat.getColor(context, R.color.black))
		} else {
			binding.minusButton.isEnabled = false
			binding.plusButton.isEnabled = false
			binding.checkbox.setBackgroundResource(R.drawable.ic_unchecked)
			itemColor = ContextCompat.getColor(context, R.color.darkGray)
			binding.itemName.setTextColor(itemColor)
			(binding.quantity as TextView).setTextColor(ContextCompat.getColor(context, R.color.darkGray))
			(binding.unit as TextView).setTextColor(ContextCompat.getColor(context, R.color.darkGray))
			(binding.minusButton as ImageButton).setColorFilter(
				ContextCompat.getColor(context, R.color.darkGray),
				PorterDuff.Mode.SRC_IN
			)
			(binding.plusButton as ImageButton).setColorFilter(
				ContextCompat.getColor(context, R.color.darkGray),
				PorterDuff.Mode.SRC_IN
			)
		}
	}

	/**
	 * Minus counts only on a selected item; the shown quantity is parsed as an integer, as plus
	 * does. It never goes below zero, and reaching zero deselects the item, as on the editable rows.
	 */
	fun removeOne(item: BasketItem) {
		if (item.isSelected) {
			// Shown text "3" stores 2; "0" stores max(-1, 0) = 0.
			item.quantity = BigDecimal.valueOf(maxOf(item.quantityText().toInt() - 1, 0).toLong())
			if (item.quantity.signum() == 0) {
				item.isSelected = false
			}
			updateSelectionStyle(item, binding)
			listener.onSelectionChanged(isAnyItemSelected.produce())
		}
	}

	companion object {
		/**
		 * ItemClickListener treats this kind as the checkbox toggle and any other value as plus.
		 */
		val DEFAULT: Int = 0
	}

}
