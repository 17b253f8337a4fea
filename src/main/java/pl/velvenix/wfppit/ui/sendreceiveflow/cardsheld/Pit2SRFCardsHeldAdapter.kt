/*
 * Shows paged send-and-receive tab boxes as held cards and diffs items by barcode. Each bound row
 * gets three handlers. The card container opens box details through the view model. The action
 * button passes the clicked view and the item to onCardAction. The select button calls
 * onCardSelected, and nothing happens when that callback is null. The row view always receives a
 * Box built with two null arguments around the tab box.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sendreceive.SendAndReceiveTabBox
import databinding.ItemBoxBinding as FlexibleHolder
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.IdDiffCallback

class Pit2SRFCardsHeldAdapter(
    val viewModel: SRFCardsHeldViewModel,
    val onCardAction: (view: View, item: SendAndReceiveTabBox) -> Unit,
    val onCardSelected: ((item: SendAndReceiveTabBox) -> Unit)?,
) :
    PagingDataAdapter<SendAndReceiveTabBox, Pit2SRFCardsHeldAdapter.Pit2SRFCardsHeldViewHolder>(IdDiffCallback<SendAndReceiveTabBox> { it.barcode }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Pit2SRFCardsHeldViewHolder {
        return Pit2SRFCardsHeldViewHolder(FlexibleHolder.inflateBox(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: Pit2SRFCardsHeldViewHolder, position: Int) {
        val binding = (holder.binding.payload as BoxItemView).binding
        // getItem returns null for a placeholder while paging loads. Such rows are skipped, so a
        // recycled holder keeps whatever it showed for an earlier item.
        getItem(position)?.let { item ->
            (holder.binding.payload as BoxItemView).bind(
                type = BoxItemViewType.CARDS_HELD,
                item = Box(item, null, null),
            )
            // Here the open-details listener goes on layoutCardContainer only, not on the whole
            // item view as in SRFCardsHeldAdapter.
            binding.layoutCardContainer.setOnClickListener(
                Pit2SRFCardClickListener(this, item),
            )

            binding.btnActionCardContainer.setOnClickListener { view -> onCardAction(view, item) }
            binding.btnSelectCardContainer.setOnClickListener(Pit2SRFCardClickListener(this, item, false))
        }
    }

    // The root view is the binding's payload cast to BoxItemView, so the cast throws at creation
    // if the inflated payload is another view type.
    class Pit2SRFCardsHeldViewHolder(val binding: FlexibleHolder) : RecyclerView.ViewHolder(binding.payload as BoxItemView)
}
