/*
 * Shows paged box-search results in the hand-over list, diffed by box number. Each row binds its
 * box in hand-over mode with the shared view model's offices and the number that was searched for.
 * Tapping the whole row opens details, and the accept, report-as-lost and cancel actions work as
 * in the barcode-based hand-over adapter but use the box number. Cancelling first asks for
 * confirmation in a dialog from the companion helper.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBoxBinding as FlexibleHolder
import listeners.BoxClickListener
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.box.GetBoxByNumberResult
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreenDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.IdDiffCallback

class SRFHandedOverBoxesAdapter(
    val sharedViewModel: SRFHandedOverSharedViewModel
) : PagingDataAdapter<GetBoxByNumberResult, SRFHandedOverBoxesAdapter.BoxesViewHolder>(IdDiffCallback { it.box.number }) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BoxesViewHolder(FlexibleHolder.inflateBox(inflater, parent))
    }

    override fun onBindViewHolder(holder: BoxesViewHolder, position: Int) {
        val binding = holder.binding
        val sendAndReceiveTabBox = (binding.payload as BoxItemView).binding
        // A null item is a paging placeholder; the method returns before binding or wiring
        // anything.
        val getBoxResult = getItem(position) ?: return
        (binding.payload as BoxItemView).bind(
            BoxItemViewType.HAND_OVER,
            getBoxResult.box,
            sharedViewModel.value.offices,
            changePadding = false,
            searchedBoxNumber = getBoxResult.searchedBoxNumber
        )

        // Here the details listener is set on the whole row, not on a details button. Inside this
        // method, this is the adapter, and the listener also gets the search result.
        binding.payload.setOnClickListener(BoxClickListener(11, this, getBoxResult))

        with(binding.payload as BoxItemView) {
            // The box number is the chosen box handed to the scanner destination, which is
            // addressed by its action id.
            onAcceptClickListener = {
                sharedViewModel.navigateWithChosenBox(
                    SRFCardsScreenDirections.showSRFScannerScreen().actionId, getBoxResult.box.number
                )
            }
            // The result's box is passed to the report screen as it is, with the LOST report type.
            onReportAsLostClickListener = {
                sharedViewModel.navigator.navigate(
                    SRFCardsScreenDirections.toReportScreen(
                        getBoxResult.box,
                        ReportType.LOST
                    )
                )
            }
        }

        // The inner binding is used only for the cancel button in this adapter.
        with(sendAndReceiveTabBox.cancelHandOverBtn) {
            setOnClickListener {
                showCancelHandoverDialog(holder, getBoxResult, this@SRFHandedOverBoxesAdapter)
            }
        }
    }

    // The item view is the payload cast to BoxItemView, the same view that onBindViewHolder casts
    // again.
    class BoxesViewHolder(val binding: FlexibleHolder) :
        RecyclerView.ViewHolder(binding.payload as BoxItemView)

    companion object {
        fun showCancelHandoverDialog(
            holder: BoxesViewHolder,
            getBoxResult: GetBoxByNumberResult,
            adapter: SRFHandedOverBoxesAdapter
        ) {
            val container = holder.binding.payload as BoxItemView
            // The dialog uses the row view's context. Its message and the cancel call both use the
            // box number, with false as the second argument to cancelHandOver.
            DialogUtils.showConfirmationDialog(container.context,
                container.context.getString(
                    R.string.are_you_sure_you_want_to_cancel_the_handover,
                    getBoxResult.box.number
                ),
                onConfirm = {
                    adapter.sharedViewModel.cancelHandOver(getBoxResult.box.number, false)
                })
        }
    }
}
