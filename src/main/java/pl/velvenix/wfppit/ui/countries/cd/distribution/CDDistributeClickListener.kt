/*
 * Sends clicks from several CD screens and the document-type grid to one handler, chosen by the
 * integer type. The target is cast to the class that the type implies, so a mismatched pair fails
 * with a ClassCastException. The branches either go back, confirm leaving the flow, start a
 * document lookup or open the add-witness screen.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

/**
 * Click listeners for six different Views
 * @param type Type of View, for which corresponding click listener will be used.
 *             Types are specified by integers. Those are matched by index in `when` statements
 */
class CDDistributeClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val typedTarget = target as CDAddWitnessScreen
                typedTarget.viewModel.navigator.navigateUp()
            }
            1 -> {
                val typedTarget = target as CDChooseBeneficiaryScreen
                typedTarget.handleBackPressed()
            }
            2 -> {
                val typedTarget = target as CDDistributeCardsBeneficiaryScreen
                // The state is reset only when the user confirms in the leave dialog.
                DialogUtils.showLeaveDialog(
                    typedTarget.requireContext()
                ) { typedTarget.viewModel.resetState() }
            }
            3 -> {
                val typedTarget = target as CDGridDocumentTypeAdapter
                // The clicked view must be a DocumentGridItemView; a view with no document is
                // ignored.
                val document = (v as DocumentGridItemView).document
                document ?: return
                val withSearch = document.type == "SEARCH_BY_FIELDS"
                val targetVm = typedTarget.viewModel
                if (withSearch) {
                    // The stored document is the one the helper finds by type, not the clicked
                    // instance. The beneficiary refresh is then launched, and the search screen
                    // opens without waiting for it.
                    targetVm.value =
                        targetVm.value.withDocument(targetVm.documentHelper.findDocumentByType("SEARCH_BY_FIELDS"))
                    launchLoadingSingular(targetVm, refreshBeneficiariesBlock(targetVm))
                    targetVm.navigator.navigateDirections(
                        ActionOnlyNavDirections(R.id.showCDSearchByScreen)
                    )
                } else {
                    // Any other document goes through the scan path as a verification-method scan,
                    // which stores the document and opens either the identification screen or the
                    // scanner.
                    targetVm.onDocumentScanned(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                }
            }
            4 -> {
                val typedTarget = target as CDModifyIdScreen
                typedTarget.viewModel.navigator.navigateUp()
            }
            else -> {
                // Type 5, and any other unmatched value, is treated as the witnesses list screen.
                val typedTarget = target as CDWitnessesListScreen
                BaseCDDistributeViewModel.resetFilters(model = typedTarget.viewModel)
            }
        }
    }
}
