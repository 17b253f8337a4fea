/*
 * Feeds a fixed list of documents to a grid, one DocumentGridItemView per document. getView
 * inflates the item layout when no view is given and keeps a holder in the view's tag so it can be
 * reused. It then binds the document with the country session config and attaches a
 * CDDistributeClickListener that receives this adapter.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

class CDGridDocumentTypeAdapter(
    val viewModel: CDDistributeViewModel,
    private val session: CountrySessionConfig,
    private val documents: List<Document>
) : BaseAdapter() {

    override fun getCount(): Int = documents.size

    override fun getItem(position: Int): Any = documents[position]

    /**
     * Uses the position as the id because no document id is read. Ids stay stable only while the
     * contents of the list stay the same.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: GridDocumentViewHolder
        val rowView: View
        if (convertView == null) {
            holder = GridDocumentViewHolder(LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_document_grid, parent, false) as DocumentGridItemView)
            rowView = holder.gridItemView

            rowView.tag = holder
        } else {
            rowView = convertView
            // The cast holds because every view this adapter creates gets its holder as a tag
            // above.
            holder = rowView.tag as GridDocumentViewHolder
        }

        val item = documents[position]
        // Binding and the listener both run on every call, so a recycled row replaces the previous
        // position's document and click listener.
        holder.gridItemView.bind(item, session)
        holder.gridItemView.setOnClickListener(CDDistributeClickListener(3, this))
        return rowView
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the view. This BaseAdapter uses no RecyclerView
     * behaviour of it.
     */
    class GridDocumentViewHolder(val gridItemView: DocumentGridItemView) : RecyclerView.ViewHolder(gridItemView)

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
