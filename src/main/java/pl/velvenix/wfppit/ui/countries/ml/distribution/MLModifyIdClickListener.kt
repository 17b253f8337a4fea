/*
 * Handles a click on the ML ID modification screen. Mode 0 delegates to the screen's
 * updateBeneficiaryData. Any other mode reads the chosen ID type and typed number from the screen
 * binding, stores them on the shared distribution state and navigates to the collector search
 * screen. A UseCaseException raised while the new state is built leaves the old value in place and
 * shows its message instead.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.utils.UseCaseException

class MLModifyIdClickListener(screen: MLModifyIdScreen, mode: Int) : View.OnClickListener {

    val screen = screen
    val mode = mode

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                screen.updateBeneficiaryData()
            }
            else -> {
                val inputType = with(screen) {
                    documentHelper.getIdTypeAt((binding!!.i as Spinner).selectedItemPosition, false)
                }
                val inputNumber = (screen.binding!!.f as EditText).text.toString()
                val logAction = screen.navArgs.value.operationType.logAction
                val document = screen.documentHelper.findDocument(inputType)

                screen.distributeSharedVm.apply {
                    try {
                        value = value.withBeneficiaryDocument(BeneficiaryDocumentFactory.createBeneficiaryDocument(inputNumber, inputType, logAction)).withBeneficiary(value.beneficiary
                            ?.let {
                                // A null document list becomes an empty one, and the new type and
                                // number are appended without checking for an existing entry. A
                                // null beneficiary is passed on as null.
                                val documents = it.personalDocuments?.toMutableList()?: mutableListOf()
                                documents.add(PersonalDocument(inputType, inputNumber))
                                it.copy(
                                    personalDocuments = documents.toList()
                                )
                            }).withDocument(document.apply { idNumber = inputNumber })
                        navigator.navigateAction(R.id.mlSearchByCollectorScreen)
                    } catch (e: UseCaseException) {
                        showErrorMessage(e.messageId(), false)
                    }
                }
            }
        }
    }
}
