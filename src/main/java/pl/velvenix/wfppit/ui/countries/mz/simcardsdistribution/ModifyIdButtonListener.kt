/*
 * Handles the back and confirm buttons of the modify-id screen, chosen by index. Confirm reads the
 * selected id type and the typed number, and builds a beneficiary document for the operation
 * type's log action. It then writes an updated flow value back to the view model and moves on to
 * the search-by-collector screen.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.utils.UseCaseException

class ModifyIdButtonListener(
    val screen: MZSimCardsModifyIdScreen,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> screen.onBackClicked()
            else -> {
                val idType = screen.documentHelper()[(screen.binding!!.i as Spinner).selectedItemPosition, false]
                val idNumber = (screen.binding!!.f as EditText).text.toString()
                val logAction = screen.navArgs.operationType.logAction
                val existingDocument = screen.documentHelper().documentByType(idType)
                // If createBeneficiaryDocument throws UseCaseException, the catch shows its error
                // code and none of the following steps run, so the flow value, the existing
                // document and the navigation all stay unchanged.
                try {
                    val newDocument =
                        BeneficiaryDocumentFactory.createBeneficiaryDocument(
                            idNumber,
                            idType,
                            logAction
                        )
                    val tmpFlow = screen.viewModel.value
                        .withBeneficiaryDocument(newDocument)
                        .withBeneficiary(
                            screen.viewModel.value.beneficiary?.copy(
                                idType = idType,
                                idNumber = idNumber
                            )
                        )
                    // Sets the number on the very object documentByType returned, then passes that
                    // same object to withDocument.
                    existingDocument.idNumber = idNumber
                    screen.viewModel.setValue(tmpFlow.withDocument(existingDocument))
                    screen.viewModel.navigator.navigate(R.id.mzSimCardsSearchByCollectorScreen)
                } catch (e: UseCaseException) {
                    screen.viewModel.showError(e.errorCode, false)
                }
            }
        }
    }
}
