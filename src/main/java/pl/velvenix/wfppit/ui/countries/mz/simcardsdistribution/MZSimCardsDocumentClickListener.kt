package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import adapters.DocumentGridAdapter
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The click of a SIM cards document grid item (kind 5 of the click dispatcher the grid was merged into): search by
 * fields opens the search screen with cleared criteria, any other document starts its document scan.
 */
class MZSimCardsDocumentClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = (target as DocumentGridAdapter).viewModel
        // A grid item without a document does nothing.
        val document = (v as DocumentGridItemView).document ?: return
        if (document.type == "SEARCH_BY_FIELDS") {
            viewModel.value = viewModel.value.withDocument(viewModel.documentHelper.getDocument("SEARCH_BY_FIELDS"))
            viewModel.clearSearchState()
            viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZSimCardsSearchByScreen))
        } else {
            viewModel.navigateToScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
        }
    }
}
