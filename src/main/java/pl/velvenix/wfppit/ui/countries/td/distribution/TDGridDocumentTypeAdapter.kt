/*
 * Supplies one DocumentGridItemView per document to a grid, reusing recycled views through a
 * holder kept in the view's tag. Each view is bound to its document together with the country
 * session config. It then gets a click listener built from code 29 and this adapter.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDocumentTypeClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

class TDGridDocumentTypeAdapter(
    val viewModel: TDDistributeViewModel?,
    private val session: CountrySessionConfig?,
    private val documents: List<Document>,
) : BaseAdapter() {

    override fun getCount(): Int {
        return documents.size
    }

    override fun getItem(position: Int): Any {
        return documents[position]
    }

    override fun getItemId(position: Int): Long {
        // Positions serve as ids, so an id follows the slot, not the document, when the list
        // changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val view: View
        if (convertView == null){
            val gridItemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_document_grid, parent, false) as DocumentGridItemView
            viewHolder = ViewHolder(gridItemView)
            view = viewHolder.gridItemView
            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }
        // session must be non-null here, or the !! throws on the first bound item.
        viewHolder.gridItemView.bind(
            item = documents[position],
            configuration = session!!
        )

        // A new listener is attached on every bind, replacing the one a reused view carried.
        viewHolder.gridItemView.setOnClickListener(ScreenClickListener(29, this))
        return view
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the view; BaseAdapter itself never uses it.
     */
    class ViewHolder(val gridItemView: DocumentGridItemView) : RecyclerView.ViewHolder(gridItemView)
}
