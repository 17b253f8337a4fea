package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * A tap on a verification method of the TD document grid: search by fields opens the search
 * screen with a fresh beneficiary list; any other document opens the scanner for it. [kind] is the
 * dispatcher's branch number, kept so the adapter's call stays as it is.
 */
class TDDocumentTypeClickListener(
    val kind: Int,
    val target: TDGridDocumentTypeAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = target.viewModel ?: return
        val documentView = v as DocumentGridItemView
        documentView.document?.let { item ->
            if (item.type == "SEARCH_BY_FIELDS") {
                viewModel.setValue(
                    viewModel.value.withDocument(viewModel.documentProvider.getDocument("SEARCH_BY_FIELDS"))
                )
                viewModel.refreshBeneficiaries()
                viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showTDSearchByScreen))
            } else {
                viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, item)
            }
        }
    }
}
