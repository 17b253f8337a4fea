/*
 * Supplies Document items to a grid AdapterView by inflating item_document_grid as a
 * DocumentGridItemView and binding each item with the session config. Views are recycled through a
 * ViewHolder kept in the view's tag. Every bind attaches a new DistributionClickListener built
 * with 17 and this adapter.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.countries.td.distribution.DistributionClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class GridDocumentTypeAdapter(
    private val viewModel: BaseDistributeViewModel,
    private val session: CountrySessionConfig,
    private val documents: ArrayList<Document>
) :
    BaseAdapter() {

    override fun getCount(): Int {
        return documents.size
    }

    override fun getItem(position: Int): Any {
        return documents[position]
    }

    override fun getItemId(position: Int): Long {
        // Positions serve as ids, so an id follows the position, not the document, if the list
        // changes order.
        return position.toLong()
    }

    class ViewHolder(
        val gridItemView: DocumentGridItemView
    ) : RecyclerView.ViewHolder(gridItemView)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return if (convertView == null) {
            val gridItemView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_document_grid, parent, false) as DocumentGridItemView
            val holder = ViewHolder(gridItemView)
            // Storing the holder in the tag lets the recycled branch below get it back from
            // convertView.
            holder.gridItemView.tag = holder
            setupItem(holder, documents[position])
            holder.gridItemView
        } else {
            // A recycled view is rebound in place, so its content and click listener are replaced
            // for the new position.
            setupItem(convertView.tag as ViewHolder, documents[position])
            convertView
        }
    }

    private fun setupItem(holder: ViewHolder, item: Document) {
        holder.gridItemView.bind(item, session)
        holder.gridItemView.setOnClickListener(
            DistributionClickListener(
                17,
                this
            )
        )
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
