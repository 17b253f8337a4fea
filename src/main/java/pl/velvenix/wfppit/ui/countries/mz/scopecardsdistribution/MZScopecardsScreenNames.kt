package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.DistributionSettingsView
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.UseCaseException

// The names the scopecards modify-id screen and its listener read, for what stands under other names.

/** The collector document types: their names for the spinner, the type at a position. */
fun DocumentHelper.documentNames(includeHouseholdId: Boolean) = listDocumentTypes(includeHouseholdId)
fun DocumentHelper.getIdType(position: Int, includeHouseholdId: Boolean) = getDocumentLabel(position, includeHouseholdId)

fun Document.setIdNumber(number: String) {
    idNumber = number
}

/** The screen's arguments as the listener reads them. */
val MZScopecardsModifyIdScreenArgs.value get() = this

/** The log action of an ID change: the operation's value. */
fun MZScopecardsModifyIdOperationType.toLogAction() = value

internal val MZScopecardsDistributeViewModel.beneficiaryDocumentFactory get() = BeneficiaryDocumentFactory
internal val MZScopecardsDistributeViewModel.configurationProvider get() = configuration

/** Whether a search goes on to the beneficiaries pending verification. */
val DistributionSettingsView.isPendingVerificationEnabled get() = verifyPendingBeneficiaries

fun UseCaseException.getMessageId() = messageResId

fun <T : LoadingState<T>> BaseViewModelData<T>.setData(data: T) {
    value = data
}

/**
 * The add-witness form as its save listener reads it: the views the screen fills (the document type spinner, the
 * number and name inputs), under the listener's names.
 */
internal class MZScopecardsAddWitnessForm(root: View) {
    val spinner: Spinner = root.findViewById(R.id.documentTypeSpinner)
    val documentNumber: EditText = root.findViewById(R.id.documentNumberEditText)
    val firstName: EditText = root.findViewById(R.id.nameEditText)
    val lastName: EditText = root.findViewById(R.id.lastNameEditText)
}

/** The add-witness screen's form, while its view stands. */
internal val MZScopecardsAddWitnessScreen.binding: MZScopecardsAddWitnessForm?
    get() = view?.let { MZScopecardsAddWitnessForm(it) }
