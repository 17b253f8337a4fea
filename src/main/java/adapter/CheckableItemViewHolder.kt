/*
 * Binds a basket item into a checkable row: the name and subtitle texts, a checkbox drawable, and
 * text colours that follow the item's selection. Binding also installs a row click handler. Each
 * tap flips selection, repaints through bindCheckState and passes isAnyItemSelected.produce() to
 * the BasketSelectionListener.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import pl.velvenix.wfppit.cbt.databinding.LayoutSelectableBasketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView.BasketSelectionListener
import androidx.core.content.ContextCompat
import store.StoreProducer

class CheckableItemViewHolder(val binding: LayoutSelectableBasketCheckboxItemBinding, val listener: BasketSelectionListener, val isAnyItemSelected: StoreProducer<Boolean>) : RecyclerView.ViewHolder(binding.root), BasketAdapter.ItemClickListener {
    companion object {
        public final val DEFAULT_TYPE = 0
    }
    /**
     * Context of the row's root view, used to resolve the colour resources in bindCheckState.
     */
    val context = binding.root.context


    override fun onItemClick(item: BasketItem) {
        with(item) {
            binding.name.text = name
            binding.document.text = item.subtitle()

            bindCheckState(item)

            // The click handler is set again on every bind, so a recycled holder toggles the item
            // it currently shows rather than an earlier one.
            binding.root.setOnClickListener { toggle(item) }
        }
    }

    /**
     * The row click selects or deselects the item and tells the listener whether any is selected.
     */
    fun toggle(item: BasketItem) {
        item.isSelected = !item.isSelected
        bindCheckState(item)
        listener.onSelectionChanged(isAnyItemSelected.produce())
    }

    /**
     * Selected: blue checked icon, accent name and black subtitle. Otherwise: unchecked icon, with
     * both texts dark gray.
     */
    fun bindCheckState(item: BasketItem) {
        if (item.selected) {
            binding.checkbox.setBackgroundResource(R.drawable.ic_checked_blue)
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.document.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            binding.checkbox.setBackgroundResource(R.drawable.ic_unchecked)
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
            binding.document.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
        }
    }
}
