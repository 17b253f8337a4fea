/*
 * Shows lost payment instruments as rows the user can select, and keeps the chosen ones as a set
 * of barcodes in observable state. The barcode is both the diff identity and the selection key.
 * Each bind works out a row's selected look from that set, and each click replaces the set with a
 * new one that observers receive.
 */
package pl.velvenix.wfppit.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.LostPaymentInstrument
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.SelectableLostItemView
import pl.velvenix.wfppit.utils.IdDiffCallback

class SelectableLostItemAdapter :
    ListAdapter<LostPaymentInstrument, SelectableLostItemAdapter.ViewHolder>(IdDiffCallback { it.barcode }) {

    class ViewHolder(val lostItemView: SelectableLostItemView) : RecyclerView.ViewHolder(lostItemView)

    // Stores barcodes rather than positions, so a selection stays correct when list updates move
    // rows. It starts as an empty set.
    val selectedItems: MutableLiveData<Set<String>> = MutableLiveData(setOf())

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.lostItemView.run {
            val lostItem = getItem(position)
            setItemGroup(lostItem)
            // A recycled view still shows the previous row's state, so selection is recomputed
            // from the set on every bind.
            isSelected = lostItem.barcode in selectedItems.value.orEmpty()
            // Toggles the item's selection.
            setOnClickListener {
                val selected = selectedItems.value.orEmpty()
                // For example, if the set is {A} and row A is clicked, the set becomes {} and the
                // row is shown unselected.
                selectedItems.value =
                    if (lostItem.barcode in selected) selected - lostItem.barcode else selected + lostItem.barcode
                holder.lostItemView.isSelected = lostItem.barcode in selectedItems.value.orEmpty()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val lostItemView = LayoutInflater.from(parent.context).inflate(R.layout.item_selectable_lost, parent, false) as SelectableLostItemView
        return ViewHolder(lostItemView)
    }
}
