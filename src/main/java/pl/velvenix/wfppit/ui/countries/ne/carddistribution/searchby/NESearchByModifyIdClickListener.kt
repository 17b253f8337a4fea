/*
 * Handles the modify-id screen's buttons: index 0 cancels, and any other index reads the chosen id
 * type and the typed number, builds a beneficiary document and writes it into shared view model
 * state before navigating on. The document is built first, so a UseCaseException from the factory
 * leaves the state and the selected Document untouched and only reports the error with a sound.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import errors.failure
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.updateIdNumber

class NESearchByModifyIdClickListener(screen: NESearchByModifyIdScreen, index: Int) : View.OnClickListener {
    private val screen: NESearchByModifyIdScreen
    private val index: Int

    init {
        this.screen = screen
        this.index = index
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                screen.onCancel()
            }

            else -> {
                // Throws a NullPointerException if binding is null.
                val binding = screen.binding!!
                val idType: String = screen.documentHelper.idTypeAt((binding.i as Spinner).selectedItemPosition, false)
                val idNumber: String = (binding.f as EditText).text.toString()
                val operationType = screen.args.operationType.value
                // Obtained before the try block; its id number is changed in place only once the
                // factory call succeeds.
                val theSameDocument: Document = screen.documentHelper.documentFor(idType)
                try {
                    val beneficiaryDocument: BeneficiaryDocument =
                        screen.viewModel.beneficiaryDocumentFactory.createBeneficiaryDocument(
                            idNumber, idType, operationType)
                    theSameDocument.updateIdNumber(idNumber)
                    // A null beneficiary stays null because the safe call skips copy; the
                    // beneficiary document and the document are always replaced.
                    screen.viewModel.value = screen.viewModel.value
                        .withBeneficiaryDocument(beneficiaryDocument)
                        .withBeneficiary(
                            screen.viewModel.value.beneficiary?.copy(
                                idType = idType, idNumber = idNumber))
                        .withDocument(theSameDocument)
                    // A null or empty pending list returns to the collector search screen;
                    // otherwise verification continues by beneficiary.
                    if (screen.viewModel.value.pendingVerificationBeneficiaries.isNullOrEmpty()) {
                        screen.viewModel.navigator.navigate(R.id.showSearchByCollectorScreen)
                    } else {
                        screen.viewModel.navigateToSearchByBeneficiary()
                    }
                } catch (e: UseCaseException) {
                    screen.viewModel.errorSink.failure(e.toErrorState())
                    screen.viewModel.soundResources.error()
                }
            }
        }
    }
}
