/*
 * Shows pages of payment instruments as compact card rows, diffed by instrument id. A paged
 * position can hold a null placeholder, so the card view receives the item as nullable. Click
 * callbacks fire only once a loaded item is bound. Rows are never expanded, and they use the
 * locale passed to the constructor.
 */
package pl.velvenix.wfppit.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.ItemStandaloneCardBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.utils.IdDiffCallback

class StandalonePagingCardAdapter(
    val onCardClick: (PaymentInstrument) -> Unit,
    private val locale: String
) :
    PagingDataAdapter<PaymentInstrument, StandalonePagingCardAdapter.ViewHolder>(
        IdDiffCallback(CardItemIdSelector)
    ) {

    class ViewHolder(val binding: ItemStandaloneCardBinding) : RecyclerView.ViewHolder(binding.root) {

    }


    private val conflictIds: List<String>? = null
    private val onRemoveClick: ((PaymentInstrument) -> Unit)? = null
    private val compact: Boolean = true

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val view = (holder.binding.root) as StandaloneCardItemView


        if (conflictIds?.contains(item?.id) == true) {
            view.setConflict(true)
        }

        // Expansion is always off here, unlike the list adapter, whose rows can expand.
        view.bind(item, false, compact, locale)

        holder.itemView.setOnClickListener {
            // Clicks on a placeholder row do nothing. The listener is replaced when the loaded
            // item is bound.
            if (item != null) onCardClick(
                item
            )
        }
        (holder.binding.root).binding.removeBtn?.setOnClickListener {
            if (item != null) onRemoveClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemStandaloneCardBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }
}
