/*
 * Shows paged handed-over send-and-receive boxes as a list. Each row is a BoxItemView taken from
 * the item binding's payload and bound in hand-over mode with the offices held by the shared view
 * model. Row actions are wired on every bind: details, accept, report as lost and cancel
 * hand-over. Each action goes through the shared view model or its navigator, and cancelling first
 * asks for confirmation in a dialog built by the companion helper.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBoxBinding as FlexibleHolder
import listeners.BoxClickListener
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreenDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.IdDiffCallback
import app.sendreceive.SendAndReceiveTabBox

/**
 * Items are diffed by barcode, so two items with the same barcode are treated as the same row.
 */
class Pit2SRFHandedOverAdapter(
    val sharedViewModel: SRFHandedOverSharedViewModel
) : PagingDataAdapter<SendAndReceiveTabBox, Pit2SRFHandedOverAdapter.HandedOverViewHolder>(IdDiffCallback { it.barcode }) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandedOverViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HandedOverViewHolder(FlexibleHolder.inflateBox(inflater, parent))
    }

    override fun onBindViewHolder(holder: HandedOverViewHolder, position: Int) {
        val binding = holder.binding
        // This is the BoxItemView's inner binding, which holds the details and cancel buttons
        // wired below.
        val sendAndReceiveTabBox = (binding.payload as BoxItemView).binding
        // PagingDataAdapter returns null for a placeholder, and such a row is left unbound.
        val card = getItem(position) ?: return
        (binding.payload as BoxItemView).bind(
            BoxItemViewType.HAND_OVER,
            Box(card, "CREATE", "HANDOVER"),
            sharedViewModel.value.offices,
            changePadding = false
        )

        with(sendAndReceiveTabBox.showBoxDetailsBtn) {
            setOnClickListener(BoxClickListener(10, this@Pit2SRFHandedOverAdapter, card))
        }

        with(binding.payload as BoxItemView) {

            // The listeners are reassigned on every bind, so a recycled view always acts on the
            // card currently bound to it.
            onAcceptClickListener = {
                sharedViewModel.navigateWithChosenBox(
                    SRFCardsScreenDirections.showSRFScannerScreen().actionId, chosenBox = card.barcode
                )
            }
            // The report screen gets a Box built from the card with both extra arguments null,
            // unlike the bind above.
            onReportAsLostClickListener = {
                sharedViewModel.navigator.navigate(
                    SRFCardsScreenDirections.toReportScreen(
                        Box(card, null, null),
                        ReportType.LOST
                    )
                )
            }
        }

        with(sendAndReceiveTabBox.cancelHandOverBtn) {
            setOnClickListener {
                showCancelHandoverDialog(holder, card, this@Pit2SRFHandedOverAdapter)
            }
        }
    }

    // The item view is the payload cast to BoxItemView, so a payload of any other type fails here
    // with a cast exception.
    class HandedOverViewHolder(val binding: FlexibleHolder) :
        RecyclerView.ViewHolder(binding.payload as BoxItemView)

    companion object {

        fun showCancelHandoverDialog(
            holder: HandedOverViewHolder,
            card: SendAndReceiveTabBox,
            adapter: Pit2SRFHandedOverAdapter
        ) {
            val container = holder.binding.payload as BoxItemView
            // The message is formatted with the card's barcode. Only the confirm callback cancels
            // the hand-over, passing the barcode and false.
            DialogUtils.showConfirmationDialog(container.context,
                container.context.getString(R.string.are_you_sure_you_want_to_cancel_the_handover, card.barcode),
                onConfirm = {
                    adapter.sharedViewModel.cancelHandOver(card.barcode, false)
                })
        }
    }
}
