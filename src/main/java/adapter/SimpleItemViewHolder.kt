package adapter

import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import app.ui.binding.BeneficiaryDocumentItemBinding
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter

class SimpleItemViewHolder(val binding: BeneficiaryDocumentItemBinding) : RecyclerView.ViewHolder(binding.root), BasketAdapter.ItemClickListener {

    /**
     * Display only: sets name and subtitle, attaches no listeners and ignores selection.
     */
    override fun onItemClick(item: BasketItem) {
        with(item) {
            binding.name.text = name
            binding.document.text = item.subtitle()
        }
    }

}
