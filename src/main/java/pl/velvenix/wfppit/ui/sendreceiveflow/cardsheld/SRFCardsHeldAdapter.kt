/*
 * Shows paged Box items as held cards, using each box's number as the diff identity. Each bound
 * row gets three handlers: the whole item view opens details, the action button calls onCardAction
 * with the clicked view, and the select button calls onCardSelected when it is set. The row view
 * and every handler receive the same Box instance.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBoxBinding as FlexibleHolder
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.IdDiffCallback

class SRFCardsHeldAdapter(
    val viewModel: SRFCardsHeldViewModel,
    val onCardAction: (view: View, item: Box) -> Unit,
    val onCardSelected: ((item: Box) -> Unit)?,
) :
    PagingDataAdapter<Box, SRFCardsHeldAdapter.SRFCardsHeldViewHolder>(IdDiffCallback<Box> { it.number }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SRFCardsHeldViewHolder {
        return SRFCardsHeldViewHolder(FlexibleHolder.inflateBox(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: SRFCardsHeldViewHolder, position: Int) {
        val binding = (holder.binding.payload as BoxItemView).binding
        // A null from getItem marks a placeholder during paging, and its row is left as it was.
        getItem(position)?.let { item ->
            (holder.binding.payload as BoxItemView).bind(
                type = BoxItemViewType.CARDS_HELD,
                item = item,
            )
            (holder.binding.payload as BoxItemView).setOnClickListener(
                SRFCardClickListener(this, item),
            )

            binding.btnActionCardContainer.setOnClickListener { view -> onCardAction(view, item) }
            binding.btnSelectCardContainer.setOnClickListener(SRFCardClickListener(this, item, false))
        }
    }

    class SRFCardsHeldViewHolder(val binding: FlexibleHolder) : RecyclerView.ViewHolder(binding.payload as BoxItemView)
}
