/*
 * Shows pages of nested payment instruments as card rows, diffed by card number. Each bind writes
 * the number and a singular voucher label into the row's views and hides the remove button. It
 * also shows a distribution date formatted with the constructor's pattern. A placeholder position
 * binds as null, which leaves the number text empty and makes clicks do nothing.
 */
package pl.velvenix.wfppit.ui.common.adapters

import app.ui.binding.StandaloneCardItemViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.IdDiffCallback

class StandalonePagingNestedPIAdapter(
    val onCardClick: (NestedPaymentInstrument) -> Unit,
    private val datePattern: String?
) :
    PagingDataAdapter<NestedPaymentInstrument, StandalonePagingNestedPIAdapter.ViewHolder>(
        IdDiffCallback { it.number },
    ) {

    class ViewHolder(val cardView: StandaloneCardItemView) : RecyclerView.ViewHolder(cardView)

    private val showDate = true

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val afterBinding = holder.cardView.binding

        afterBinding.cardNumber.setText(

            item?.number
        )

        // Quantity 1 selects the singular plural form, and the label is that string followed by "
        // #:".
        afterBinding.cardNumberLabel.setText(holder.cardView.context.resources.getQuantityString(
            R.plurals.hot_meal_vouchers,
            1
        ) + " #:")
        // This list offers no removal, so the button is hidden on every bind.
        afterBinding.removeBtn.visibility = View.GONE

        afterBinding.cardDistributionDate.visibility = if (showDate) View.VISIBLE else View.GONE
        // Formatting needs a pattern, so when there is none the date text is not written. A
        // missing date sets the text to null.
        if (showDate && datePattern != null) {
            afterBinding.cardDistributionDate.text = item?.distributionDate?.let {
                DateFormats.formatDateForLanguage(it, datePattern)
            }
        }

        holder.cardView.setOnClickListener {
            if (item != null) onCardClick(item)
        }
    }

    // The layout's root must be a StandaloneCardItemView, or this cast throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_standalone_card, parent, false
                ) as StandaloneCardItemView
        )
    }


}

/** The card row's label view, under the name this list sets it by. */
private val StandaloneCardItemViewBinding.cardNumberLabel get() = cardLabel

/** A nested instrument's distribution date is its last update. */
private val NestedPaymentInstrument.distributionDate: String? get() = date
