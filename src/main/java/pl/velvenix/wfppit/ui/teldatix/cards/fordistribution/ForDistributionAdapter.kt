/*
 * Binds paged boxes into a list where each row shows either a whole box or a single card. Rows are
 * diffed by box number. Each bind picks one of the two views in the item layout from the box's
 * instrument counter and hides the other. Clicks go to the shared CardsScreenViewModel, which
 * opens box details or card details.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemForDistributionBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.colorFilter as applyColor
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.utils.IdDiffCallback

class ForDistributionAdapter(val viewModel: CardsScreenViewModel) : PagingDataAdapter<Box, ForDistributionAdapter.ItemViewHolder>(IdDiffCallback({it.number})) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem returns null for placeholders while paging loads, and such rows are not bound
        // here.
        getItem(position)?.let { box ->
            holder.binding.run {
                // A counter above 1 shows the box view. A counter of 1 or 0 falls through to the
                // card view with the first instrument, which may be null.
                if (box.paymentInstrumentsCounter > 1){
                    boxView.run {
                        visibility = View.VISIBLE
                        cardView.visibility = View.GONE
                        (binding.boxDetails.background as LayerDrawable).applyColor(binding.root.context ,R.color.backgroundGray)
                        // The row binds a copy, so the status and subType it shows come from the
                        // first instrument while the paged item stays unchanged.
                        bindBoxAdapter(BoxItemViewType.FOR_DISTRIBUTION, box.copy(status = box.paymentInstruments.firstOrNull()?.type?.code ?: "",
                                subType = box.paymentInstruments.firstOrNull()?.subType))
                        binding.goToDetailsButton.setOnClickListener {
                            viewModel.showBoxDetails(box)
                        }
                    }
                }  else {
                    boxView.visibility = View.GONE
                    cardView.run {
                        visibility = View.VISIBLE
                        val instrument = box.paymentInstruments.firstOrNull()
                        bind(instrument, false, false, null)
                        binding.root.setOnClickListener {
                            viewModel.showCardDetails(instrument)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemForDistributionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }


    class ItemViewHolder(val binding: ItemForDistributionBinding) : RecyclerView.ViewHolder(binding.root)
}
