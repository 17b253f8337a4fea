package adapter

import android.widget.LinearLayout
import android.widget.TextView
import pl.velvenix.wfppit.cbt.databinding.LayoutSimpleGridBasketItemBinding
import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter

/**
 * Grid row: the item's name and the line under it.
 */
class TextItemViewHolder(val binding: LayoutSimpleGridBasketItemBinding) : RecyclerView.ViewHolder(binding.root), BasketAdapter.ItemClickListener {

    /**
     * Shows name and subtitle.
     */
    override fun onItemClick(item: BasketItem) {
        with(item) {
            binding.name.text = name
            binding.document.text = subtitle()
        }
    }

}
