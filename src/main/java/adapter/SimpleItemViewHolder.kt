/*
 * Binds a basket item into a plain row that shows only its name and subtitle, with no selection
 * state or click handling.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import pl.velvenix.wfppit.cbt.databinding.LayoutSimpleLinearBasketItemBinding
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter

class SimpleItemViewHolder(val binding: LayoutSimpleLinearBasketItemBinding) : RecyclerView.ViewHolder(binding.root), BasketAdapter.ItemClickListener {

    override fun onItemClick(item: BasketItem) {
        with(item) {
            binding.name.text = name
            binding.document.text = item.subtitle()
        }
    }

}
