/*
 * Click handler for the scope-card distribution start screen. Action 0 opens the document scanner
 * with a PERSONAL_ID document. Any other action stores the entered ID number in the beneficiary's
 * document and writes the updated state back to the view model, then navigates to the beneficiary
 * screen.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class ScreenClickListener(private val screen: SYScopecardsDistributionScreen, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) = screen.run {
        when (actionId) {
            0 -> {
                viewModel.openDocumentScanner(
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                    documentHelper.createDocument("PERSONAL_ID")
                )
            }
            else -> {
                val viewModelValue = viewModel.value
                with(viewModelValue) {
                    // Falls back to PERSONAL_ID when there is no beneficiary or it has no ID type;
                    // a null idNumber is stored as an empty string.
                    val documentType = beneficiary?.idType ?: "PERSONAL_ID"
                    val document =
                        viewModel.documentHelper.getDocument(documentType)
                    document.updateNumber(idNumber ?: "")
                    viewModel.value =
                        withDocument(document)
                    // Only the cards distribution flow navigates; in any other flow the state is
                    // still updated but the screen stays put.
                    val directions = when (flowType) {
                        FlowType.CARDS_DISTRIBUTION -> ActionOnlyNavDirections(R.id.showSYDistributeScopecardsBeneficiaryScreen)
                        else -> null
                    }
                    if (directions != null) {
                        viewModel.navigator.navigateDirections(directions)
                    }
                }
            }
        }
    }
}
