/*
 * Fills a grid of selectable document types, one DocumentGridItemView per Document, each bound
 * together with the country session config. Tapping a cell hands that Document to the view model's
 * performIdNumberView. Cells are reused through the view's tag, which holds a ViewHolder.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.recyclerview.widget.RecyclerView

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

class MLGridDocumentTypeAdapter(
    private val viewModel: MLDistributeViewModel,
    private val session: CountrySessionConfig,
    private val documents: List<Document>
) : BaseAdapter() {

    companion object {
        const val ZERO_VALUE: Int = 0
    }

    override fun getCount(): Int {
        return documents.size
    }

    override fun getItem(position: Int): Any {
        return documents[position]
    }

    /**
     * Ids are simply positions; for example, the third cell has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder

        // A new cell is inflated only when no recycled view is offered. The cast requires the
        // layout's root to be a DocumentGridItemView, and the holder is stored in the tag so a
        // later reuse can recover it.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            val itemView = inflater.inflate(R.layout.item_document_grid, parent, false) as DocumentGridItemView
            holder = ViewHolder(itemView)
            view = holder.documentItemView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        val document = documents[position]
        // Binding and the click listener run on every call, not only at inflation, so a recycled
        // cell shows and reports the document at its current position instead of the one it was
        // first built for.
        holder.documentItemView.bind(document, session)
        // The listener captures the document of this position
        holder.documentItemView.setOnClickListener {
            viewModel.performIdNumberView(document)
        }
        return view
    }

    /**
     * Only wraps the cell view so getView can fetch it from the tag.
     */
    private class ViewHolder(val documentItemView: DocumentGridItemView) : RecyclerView.ViewHolder(documentItemView)
}
