/*
 * Shows a plain list of payment instruments as card rows, diffed by instrument id. Each bind sets
 * the row's conflict mark from the constructor's conflict id list. It then passes the item, the
 * current expanded flag and the fixed compact and locale values to the card view, and wires card
 * and remove clicks to the constructor callbacks.
 */
package pl.velvenix.wfppit.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.ItemStandaloneCardBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.utils.IdDiffCallback

class StandaloneCardAdapter(
    val onCardClick: (PaymentInstrument) -> Unit,
    private val conflictIds: List<String>?,
    private val onRemoveClick: (PaymentInstrument) -> Unit
) :
    ListAdapter<PaymentInstrument, StandaloneCardAdapter.ViewHolder>(
        IdDiffCallback(CardItemIdSelector)
    ) {

    class ViewHolder(val binding: ItemStandaloneCardBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * This flag is only read during bind. Changing it affects rows bound afterwards and does not
     * refresh rows already on screen.
     */
    var expanded: Boolean = false

    /** The name the return screen sets [expanded] under: rows show the card's details. */
    var showCardDetails: Boolean
        get() = expanded
        set(value) { expanded = value }

    /** Shows [items] in place of the current rows. */
    fun rebuild(items: List<PaymentInstrument>) = submitList(items)


    private val compact: Boolean = false
    private val locale = "en"

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val view = (holder.binding.root) as StandaloneCardItemView


        // A null conflict list counts as no conflicts. The mark is set in both branches, so a
        // recycled row drops the previous item's mark.
        if (conflictIds?.contains(item.id) == true) {
            view.setConflict(true)
        } else {
            view.setConflict(false)
        }

        view.bind(item, expanded, compact, locale)

        // Listeners are replaced on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            onCardClick(
                item
            )
        }
        (holder.binding.root).binding.removeBtn?.setOnClickListener {
            onRemoveClick(item)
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
