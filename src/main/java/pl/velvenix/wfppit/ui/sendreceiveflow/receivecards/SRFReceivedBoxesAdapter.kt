/*
 * Shows the Box stream of the receive tab as BoxItemView rows and sends their actions to
 * SRFReceiveCardsSharedViewModel. Each bind draws the row in RECEIVE mode and wires select, scan,
 * deny and undo-denial actions. It also enables Receive or greys it out, depending on whether the
 * box has a last sending office. The parent's context is captured when holders are created and
 * later used to load the grey background. Each holder keeps its Receive button's first background
 * so a reused row can get it back.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutItemBoxBinding as BoxItemViewBinding
import databinding.ItemBoxBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.IdDiffCallback

class SRFReceivedBoxesAdapter(
    val sharedViewModel: SRFReceiveCardsSharedViewModel,
    private val canAct: Boolean
) : PagingDataAdapter<Box, SRFReceivedBoxesAdapter.ViewHolder>(diffCallback = IdDiffCallback { box -> box.number }) {
    companion object {
        fun showUndoDenialDialog(
            itemBoxBinding: BoxItemViewBinding,
            box: Box,
            adapter: SRFReceivedBoxesAdapter
        ) {
            with(itemBoxBinding.root) {
                DialogUtils.showConfirmationDialog(
                    context,
                    context.getString(
                        R.string.are_you_sure_you_want_to_undo_denial_of_box,
                        box.number
                    ),
                    context.getString(R.string.the_denial_reason_will_be_erased)
                ) {
                    // Runs only when the user confirms; false keeps this list on screen and
                    // refreshes it.
                    adapter.sharedViewModel.undoDenialOfBox(box.number, false)
                }
            }
        }
    }

    class ViewHolder(val binding: ItemBoxBinding) :
        RecyclerView.ViewHolder(binding.root as BoxItemView)
    {
        // The Receive button's own background, put back when a recycled row shows a box that can
        // be received.
        val receiveBackground: Drawable? = (binding.root as BoxItemView).binding.receiveButton.background
    }

    // Stays null until the first holder is created; while null, a disabled Receive button gets no
    // background.
    private var context: Context? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBoxBinding = (holder.binding.root as BoxItemView).binding
        // Placeholder positions give null and are skipped.
        getItem(position)?.let { item ->
            with(holder.binding.root as BoxItemView) {
                bind(
                    BoxItemViewType.RECEIVE,
                    item,
                    sharedViewModel.value.offices,
                    canAct
                )
                itemBoxBinding.boxContainer.setOnClickListener {
                    sharedViewModel.selectBox(item)
                }
                itemBoxBinding.scanButton.setOnClickListener {
                    sharedViewModel.navigateToBoxNumber(item.number)
                }

                with(itemBoxBinding) {
                    receiveButton.setOnClickListener {
                        sharedViewModel.selectBox(item)
                    }
                    // Deny is handled by a separate listener object that receives this adapter and
                    // the item.
                    denyBtn.setOnClickListener(ReceivedBoxClickListener(this@SRFReceivedBoxesAdapter, item, 1))
                    undoDenialButton.setOnClickListener {
                        showUndoDenialDialog(itemBoxBinding, item, this@SRFReceivedBoxesAdapter)
                    }
                    // Receiving is disabled while the box has no last sending office
                    if (item.lastFromOfficeId == null) {
                        receiveButton.isEnabled = false
                        // Both branches set the enabled state and background on every bind,
                        // because holders are reused and would otherwise keep a previous box's
                        // state.
                        receiveButton.background = this@SRFReceivedBoxesAdapter.context?.resources?.getDrawable(
                            R.drawable.round_lightgray_background,
                            null
                        )
                    } else {
                        receiveButton.isEnabled = true
                        receiveButton.background = holder.receiveBackground
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each call overwrites the stored context with this parent's.
        context = parent.context
        val binding = ItemBoxBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }
}
