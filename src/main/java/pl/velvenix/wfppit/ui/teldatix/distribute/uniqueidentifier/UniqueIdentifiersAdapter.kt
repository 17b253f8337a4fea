/*
 * Renders Document items as ScanningItemView rows for the unique identifier list. Items are
 * compared for diffing by their value. Each bound row shows its label and value, is marked matched
 * when the value is non-blank, and gets a click listener carrying this adapter and its document.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier

import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierRowClickListener as ActionClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.ScanningItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.utils.IdDiffCallback

class UniqueIdentifiersAdapter(
    val onIdentifierClick: (Document) -> Unit
) : ListAdapter<Document, UniqueIdentifiersAdapter.ItemViewHolder>(
    IdDiffCallback {
        it.value
    }
) {

    class ItemViewHolder(
        val scanningItemView: ScanningItemView
    ) : RecyclerView.ViewHolder(scanningItemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val scanningItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scanning_view, parent, false) as ScanningItemView
        return ItemViewHolder(scanningItemView)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val uniqueIdentifier = getItem(position)
        viewHolder.scanningItemView.apply {
            setDocumentLabel(uniqueIdentifier.label)
            setDocumentValue(uniqueIdentifier.value)
            // Blank values such as "" or "  " show as unmatched.
            setMatched(uniqueIdentifier.value.isNotBlank())
            // A fresh listener on each bind makes a recycled view act on the document now at its
            // position.
            setOnClickListener(ActionClickListener(5, this@UniqueIdentifiersAdapter, uniqueIdentifier))
        }
    }
}
