/*
 * Shows paged returned boxes as hand-over box rows and opens the returned-details screen when a
 * row is tapped. Paging diffs boxes by their number, each row view is the BoxItemView found in the
 * inflated binding's payload, and the office list is read from the cards view model's current
 * state at bind time.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned

import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBoxBinding as FlexibleHolder
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.utils.IdDiffCallback

class ReturnedAdapter(val cardsViewModel: CardsScreenViewModel) : PagingDataAdapter<Box, ReturnedAdapter.ViewHolder>(IdDiffCallback<Box>{box-> box.number}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FlexibleHolder.inflateBox(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding.payload as BoxItemView
        val itemBinding = binding.binding
        // getItem can return null for a page not yet loaded; every use below is null-safe, so such
        // a row binds a null box with count 0 and ignores taps.
        val box = getItem(position)

        // Type and sub type come from the first instrument only. A box with 3 instruments shows
        // count 3 and the first one's type. An empty list gives nulls.
        var paymentInstrument = box?.paymentInstruments?.firstOrNull()
        val number = box?.paymentInstruments?.size ?: 0
        val instrumentType = paymentInstrument?.type?.code
        val instrumentSubType = paymentInstrument?.subType
        // The row gets a copy with the counter and type fields set; the tap passes the adapter's
        // own box, not this copy.
        binding.bindBoxAdapter(
            BoxItemViewType.HAND_OVER,
            box?.copy(
                paymentInstrumentsCounter = number,
                type = instrumentType,
                subType = instrumentSubType
            ),
            offices = cardsViewModel.value.offices,
            showActions = false
        )
        itemBinding.boxItemLayout.setOnClickListener { box?.let { cardsViewModel.navigator.navigateDirections(CardsScreenDirections.ShowReturnedDetailsScreen(it)) } }
    }

    class  ViewHolder(val binding : FlexibleHolder) : RecyclerView.ViewHolder (binding.payload as BoxItemView)

}
