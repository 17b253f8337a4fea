/*
 * Handles clicks on the modify-ID screen: an action of 0 goes back, and any other value submits
 * the edited identity document. On submit, it reads the chosen ID type and the typed number from
 * the screen's binding and builds a beneficiary document. It then writes the document and the
 * updated beneficiary into the shared view model state in one assignment and navigates onward. If
 * document creation fails, an error is shown and the shared state is left as it was.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.f
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.i

/**
 * action picks the behaviour: only 0 means back, and every other integer takes the submit branch.
 */
internal class ModifyIdClickListener(val screen: MZScopecardsModifyIdScreen, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                screen.onBackPressed()
            }

            else -> {
                // binding!! throws a NullPointerException if the screen's binding is null when the
                // click arrives.
                val idType = screen.documentHelper.getIdType((screen.binding!!.i as Spinner).selectedItemPosition, false)
                // The text is passed on without trimming, so an empty field reaches the factory as
                // an empty string.
                val documentNumber = (screen.binding!!.f as EditText).text.toString()
                val distributionAction = screen.args.value.operationType.toLogAction()
                val document = screen.documentHelper.getDocument(idType)

                // Only UseCaseException is caught. Because the state is written after the factory
                // call, a failure there leaves both the view model and the document unchanged.
                try {
                    val beneficiaryDocument = screen.viewModel.beneficiaryDocumentFactory.createBeneficiaryDocument(
                        documentNumber,
                        idType,
                        distributionAction
                    )
                    // If there is no current beneficiary, ?.copy yields null and the beneficiary
                    // stays null.
                    val originalBeneficiary = screen.viewModel.value.beneficiary
                    // all edits are applied to the shared data in a single update
                    val updatedData =
                        screen.viewModel.value.withBeneficiaryDocument(beneficiaryDocument)
                            .withBeneficiary(
                                originalBeneficiary?.copy(idNumber = documentNumber,
                                    idType = idType
                                )
                            )
                    // Changes the helper's document object in place before it is stored in the
                    // state.
                    document.setIdNumber(documentNumber)
                    screen.viewModel.value = updatedData.withDocument(document)
                    // Reads the state again after the assignment. Both the configuration flag and
                    // a non-empty pending list are needed to go to the flow's own screen;
                    // otherwise the search-by-collector screen opens.
                    if (screen.viewModel.configurationProvider.getConfiguration().distribution.isPendingVerificationEnabled && screen.viewModel.value.hasPendingVerificationBeneficiaries()) {
                        screen.viewModel.navigateToFlow(screen.viewModel.value.flowType)
                    } else {
                        screen.viewModel.navigator.navigate(R.id.mzScopecardsSearchByCollectorScreen)
                    }
                } catch (error: UseCaseException) {
                    screen.viewModel.showError(error.getMessageId(), false)
                }
            }
        }
    }

}
