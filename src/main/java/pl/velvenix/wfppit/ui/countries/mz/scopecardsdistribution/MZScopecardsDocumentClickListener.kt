package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ui.documents.DocumentGridAdapter
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The click of a scopecards document grid item (kind 8 of the click dispatcher the grid was merged into, which waits
 * on the NS, TD and PS screens): search by fields opens the search screen with fresh beneficiaries, any other document
 * starts its document scan.
 */
class MZScopecardsDocumentClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = (target as DocumentGridAdapter).viewModel ?: return
        // A grid item without a document does nothing.
        val document = (v as DocumentGridItemView).document ?: return
        if (document.type == "SEARCH_BY_FIELDS") {
            viewModel.value = viewModel.value.withSelectedDocument(viewModel.documentHelper.documentForType("SEARCH_BY_FIELDS"))
            viewModel.refreshBeneficiaries()
            viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZScopecardsSearchByScreen))
        } else {
            viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
        }
    }
}
