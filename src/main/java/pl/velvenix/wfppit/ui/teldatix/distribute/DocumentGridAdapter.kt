/*
 * Feeds a grid of Document tiles from a fixed list, binding each tile with the session config and
 * sending its taps to the shared distribute view model. For search by fields, the chosen document
 * is written into the view model's state before navigating, so the search screen finds it there.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

/**
 * The verification methods of the generic distribute flow as grid tiles (ScanResultFragment). A tap
 * on search by fields opens the search screen with that document; any other document is scanned as
 * a document-scan verification.
 */
class DocumentGridAdapter(
    val viewModel: BaseDistributeViewModel,
    val session: CountrySessionConfig,
    val elements: List<Document>
) : BaseAdapter() {

    override fun getCount(): Int = elements.size

    override fun getItem(position: Int): Any = elements[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused; otherwise item_document_grid is inflated, and its root must
        // be a DocumentGridItemView or the cast throws.
        val gridItem = (convertView ?: LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_document_grid, parent, false)) as DocumentGridItemView
        gridItem.bind(elements[position], session)
        // The listener is set again on every bind, so a recycled tile does not keep an earlier
        // position's handler; it reads the document the tile holds when tapped.
        gridItem.setOnClickListener { onDocumentClicked(gridItem.document) }
        return gridItem
    }

    private fun onDocumentClicked(document: Document?) {
        document ?: return
        if (document.type == DocumentHelper.DOCUMENT_TYPE_SEARCH_BY_FIELDS) {
            viewModel.value = viewModel.value.withDocument(viewModel.documentHelper.getDocument(DocumentHelper.DOCUMENT_TYPE_SEARCH_BY_FIELDS))
            viewModel.searchFieldsState?.reset()
            viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showSearchByScreen))
        } else {
            viewModel.onScanTypeSelected(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
        }
    }
}
