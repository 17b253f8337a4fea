package pl.velvenix.wfppit.ui.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.CardItemView
import pl.velvenix.wfppit.utils.IdDiffCallback
import ui.adapters.PaymentInstrumentClickListener

/**
 * The payment instruments of a box or a list, one CardItemView a row. A row click opens the
 * instrument, the remove button drops it and the more button hands the row's view and instrument
 * to onCardClick. The screens name these three callbacks differently, so each name they pass is a
 * parameter here; the first one given of each kind is used.
 */
class CardItemAdapter(
    removeItem: ((PaymentInstrument) -> Unit)? = null,
    onDetails: ((PaymentInstrument) -> Unit)? = null,
    onDocClicked: ((PaymentInstrument) -> Unit)? = null,
    onCancel: ((PaymentInstrument) -> Unit)? = null,
    onInfoClicked: ((PaymentInstrument) -> Unit)? = null,
    onItemClickListener: ((PaymentInstrument) -> Unit)? = null,
    onCardClicked: ((PaymentInstrument) -> Unit)? = null,
    moreButtonAction: ((View, PaymentInstrument) -> Unit)? = null,
    onCardClickListener: ((View, PaymentInstrument) -> Unit)? = null,
    val onGoToTransactionClickListener: ((PaymentInstrument) -> Unit)? = null,
    val onGoToDistributeClickListener: ((PaymentInstrument) -> Unit)? = null,
    onItemClick: ((PaymentInstrument) -> Unit)? = null,
    onItemClicked: ((PaymentInstrument) -> Unit)? = null,
) : ListAdapter<PaymentInstrument, CardItemAdapter.ViewHolder>(IdDiffCallback(CardItemIdSelector)) {

    private val removeAction: ((PaymentInstrument) -> Unit)? = removeItem ?: onDocClicked ?: onCancel

    private val openAction: ((PaymentInstrument) -> Unit)? =
        onDetails ?: onInfoClicked ?: onItemClickListener ?: onCardClicked ?: onItemClick
            ?: onGoToDistributeClickListener ?: onGoToTransactionClickListener ?: onItemClicked

    /** Called with the more button and the row's instrument; null hides the more button. */
    val onCardClick: ((View, PaymentInstrument) -> Unit)? = moreButtonAction ?: onCardClickListener

    /** Whether a click on a row opens it; the more button works either way. */
    var clickable: Boolean = true

    /** Shows the remove button on each row when a remove callback was given. */
    var isEditable: Boolean = true

    /** Display settings of the country configuration, kept for the rows. */
    var displayOptions: Any? = null

    /** Card item settings of the country configuration, kept for the rows. */
    var configuration: Any? = null

    class ViewHolder(val view: CardItemView) : RecyclerView.ViewHolder(view)

    fun onRemoveClick(instrument: PaymentInstrument) {
        removeAction?.invoke(instrument)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false) as CardItemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.view.binding
        binding.cardNumber.text = item.cardNumber
        binding.damagedLabel.visibility = if (item.currentStatus == "DAMAGED") View.VISIBLE else View.GONE
        binding.moreBtn.visibility = if (onCardClick != null) View.VISIBLE else View.GONE
        binding.moreBtn.setOnClickListener(PaymentInstrumentClickListener(this, item, 0))
        binding.removeBtn.visibility = if (isEditable && removeAction != null) View.VISIBLE else View.GONE
        binding.removeBtn.setOnClickListener(PaymentInstrumentClickListener(this, item, 1))
        holder.view.setOnClickListener { if (clickable) openAction?.invoke(item) }
    }
}
