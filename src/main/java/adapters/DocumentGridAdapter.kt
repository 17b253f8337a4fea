/*
 * Supplies a grid with one DocumentGridItemView for each Document in the list given at
 * construction. getView inflates an item view only when no recycled view is offered, keeps a
 * ViewHolder in that view's tag and reads it back when the view is reused. Each call then binds
 * the document at that position with the session config and attaches a click listener. The adapter
 * has no way to replace its list, so the count and positions always come from that first list.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.recyclerview.widget.RecyclerView

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsDocumentClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsDistributionSharedViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

class DocumentGridAdapter(
        val viewModel: MZSimCardsDistributionSharedViewModel,
        val session: CountrySessionConfig,
        elements: List<Document>
) : BaseAdapter() {

    val documents: List<Document> = elements

    override fun getCount(): Int {
        return documents.size
    }

    override fun getItem(position: Int): Any {
        return documents[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so an id only identifies a document while the list order
        // stays the same.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val itemView: View
        // A null convertView means there is no view to reuse. The inflated layout must be a
        // DocumentGridItemView, or the cast throws.
        if (convertView == null) {
            val gridItem = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_document_grid, parent, false) as DocumentGridItemView
            viewHolder = ViewHolder(gridItem)
            itemView = viewHolder.gridItem
            // The tag holds the ViewHolder so the reuse branch can get it back. A recycled view
            // without this tag would fail that cast.
            itemView.tag = viewHolder
        } else {
            // Reuse the holder stored on the recycled view.
            viewHolder = convertView.tag as ViewHolder
            itemView = convertView
        }
        val data = documents[position]
        val gridItem = viewHolder.gridItem
        gridItem.bind(data, session)
        // A new listener is set on every bind, so a reused view drops the listener from its
        // previous position.
        gridItem.setOnClickListener(ScreenClickListener(5, this))
        return itemView
    }

    class ViewHolder(val gridItem: DocumentGridItemView) : RecyclerView.ViewHolder(gridItem)

    companion object {
        val VIEW_TYPE = 0
    }
}
