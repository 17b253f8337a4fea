/*
 * Shows the receive tab's boxes from the paged SendAndReceiveTabBox stream as BoxItemView rows and
 * sends row actions to SRFReceiveCardsSharedViewModel. Each bind draws the row in RECEIVE mode
 * with the view model's current office list. It then wires four actions: the container and Receive
 * select the box, Scan opens the scanner for its barcode, and Undo denial asks for confirmation
 * before calling the view model.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBoxBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.IdDiffCallback
import app.sendreceive.SendAndReceiveTabBox

class Pit2SRFReceiveCardsAdapter(
    val sharedViewModel: SRFReceiveCardsSharedViewModel,
    private val canAct: Boolean,
) :
    PagingDataAdapter<SendAndReceiveTabBox, Pit2SRFReceiveCardsAdapter.ViewHolder>(
        diffCallback = IdDiffCallback { boxWithBoxPis -> boxWithBoxPis.barcode }
    ) {

    companion object {
        /**
         * Kept in the companion so it can be called with any holder and adapter; the dialog and
         * its strings use the row view's context.
         */
        fun showUndoDenialDialog(
            holder: ViewHolder,
            item: SendAndReceiveTabBox,
            adapter: Pit2SRFReceiveCardsAdapter
        ) {
            with(holder.binding.root as BoxItemView) {
                DialogUtils.showConfirmationDialog(
                    context,
                    context.getString(
                        R.string.are_you_sure_you_want_to_undo_denial_of_box,
                        item.barcode
                    ),
                    context.getString(R.string.the_denial_reason_will_be_erased)
                ) {
                    // Runs only when the user confirms; false keeps the user on this list, so the
                    // view model refreshes it instead of popping back.
                    adapter.sharedViewModel.undoDenialOfBox(item.barcode, false)
                }
            }
        }
    }

    class ViewHolder(val binding: ItemBoxBinding) :
        RecyclerView.ViewHolder(binding.root as BoxItemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBoxBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBoxBinding = (holder.binding.root as BoxItemView).binding
        // getItem gives null for placeholders that have not loaded yet, and those rows are not
        // bound.
        getItem(position)?.let { item ->
            with(holder.binding.root as BoxItemView) {
                bind(
                    BoxItemViewType.RECEIVE,
                    Box(item, null, null),
                    sharedViewModel.value.offices,
                    canAct
                )
                itemBoxBinding.boxContainer.setOnClickListener {
                    // A new Box is built from the item on every tap, with its other two arguments
                    // passed as null.
                    sharedViewModel.selectBox(Box(item, null, null))
                }
                itemBoxBinding.scanButton.setOnClickListener {
                    sharedViewModel.navigateToBoxNumber(item.barcode)
                }

                itemBoxBinding.receiveButton.setOnClickListener {
                    sharedViewModel.selectBox(Box(item, null, null))
                }

                itemBoxBinding.undoDenialButton.setOnClickListener {
                    showUndoDenialDialog(holder, item, this@Pit2SRFReceiveCardsAdapter)
                }

            }
        }
    }
}
