/*
 * Shows a list of documents as grid cells for a `BaseAdapter`-backed view, each cell a
 * `DocumentGridItemView` bound to one document and the session config. `getView` reuses cells
 * through a holder kept in the view's tag. Each bind also attaches a new `ScreenClickListener`
 * built with code 17 and this adapter. Item ids are simply the positions.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGScreenClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

class NGGridDocumentTypeAdapter(
    viewModel: NGDistributeViewModel,
    val session: CountrySessionConfig,
    documents: ArrayList<Document>
) :
    BaseAdapter() {

    /** The documents as the documents fragment lists them. */
    constructor(viewModel: NGDistributeViewModel, session: CountrySessionConfig, documents: List<Document>) :
        this(viewModel, session, ArrayList(documents))

    /**
     * Held under the base view model type, so only members of `BaseNGDistributeViewModel` are
     * reachable through this field.
     */
    val viewModel: BaseNGDistributeViewModel = viewModel
    /**
     * The secondary constructor copies the caller's list into a new `ArrayList`, so later changes
     * to that list do not reach this adapter.
     */
    val documents: List<Document> = documents

    override fun getCount(): Int {
        return documents.size
    }

    override fun getItem(position: Int): Any {
        return documents[position]
    }

    /**
     * Since ids equal positions, an id names the same document only while the list stays
     * unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, group: ViewGroup?): View {
        val accountViewHolder: NGGridDocumentViewHolder
        val itemView: View
        // A new cell is inflated without attaching it to the parent, then its holder is stored in
        // the tag so a recycled cell can skip inflation.
        if (view == null) {
            val root =
                LayoutInflater.from(group?.context)
                    .inflate(R.layout.item_document_grid, group, false)
            accountViewHolder = NGGridDocumentViewHolder(root as DocumentGridItemView)
            root.tag = accountViewHolder
            itemView = root
        } else {
            // The cast holds only for views this method created, since only they carry a holder
            // tag.
            accountViewHolder = view.tag as NGGridDocumentViewHolder
            itemView = view
        }
        val document = documents[position]
        accountViewHolder.documentView.bind(document, session)

        // The listener is replaced on every bind, so a recycled cell never keeps the listener from
        // its previous position.
        accountViewHolder.documentView.setOnClickListener(
            ScreenClickListener(17, this)
        )
        return itemView
    }

    class NGGridDocumentViewHolder(val documentView: DocumentGridItemView) :
        RecyclerView.ViewHolder(documentView)

    companion object {
        const val defaultIndex = 0
    }
}
