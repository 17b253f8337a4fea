/*
 * A BaseAdapter that shows a fixed list of Document items in a grid. Each cell is a
 * DocumentGridItemView, inflated once and recycled through a ViewHolder stored in the view's tag.
 * On every getView call the cell is bound to its document and the session config and given a fresh
 * click listener. Positions are used directly as indexes into elements and as item ids.
 */
package app.ui.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.recyclerview.widget.RecyclerView

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDocumentClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

/**
 * session may be null at construction, but getView dereferences it with !!, so it must be set
 * before any cell is drawn.
 */
class DocumentGridAdapter(val viewModel: MZScopecardsDistributeViewModel?,
                          val session: CountrySessionConfig?,
                          val elements: List<Document>) : BaseAdapter() {

    override fun getCount(): Int {
        return elements.size
    }

    override fun getItem(position: Int): Any {
        return elements[position]
    }

    override fun getItemId(position: Int): Long {
        // Item ids equal positions, so an id follows a slot in the list, not a particular
        // document.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder:ViewHolder
        val view:View
        // attachToRoot is false because the grid itself adds the returned view to the parent.
        if (convertView == null) {
            val gridItemView = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_document_grid, parent, false) as DocumentGridItemView
            viewHolder = ViewHolder(gridItemView)
            view = viewHolder.gridItemView
            view.tag = viewHolder
        } else {
            // Reuse depends on every inflated view carrying its ViewHolder in its tag, as set just
            // above.
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }

        val document = elements[position]
        val session = this.session

        viewHolder.gridItemView.bind(document, session!!)
        // A new listener is set on every bind, replacing the one a recycled cell held for its
        // previous position.
        viewHolder.gridItemView.setOnClickListener(ScreenClickListener(8, this))
        return view
    }

    class ViewHolder(val gridItemView: DocumentGridItemView) : RecyclerView.ViewHolder(gridItemView)

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }
}
