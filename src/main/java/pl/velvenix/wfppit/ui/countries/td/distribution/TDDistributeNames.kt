package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import androidx.annotation.StringRes
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.UseCaseException
import extensions.showMessage as showLabelMessage
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.StringProvider

// The names the TD distribution flow reads the session, configuration, messages and navigation by.

/** The flow the user chose for this session. */
internal fun UserSessionReader.getFlow(): FlowType = flow

/**
 * Shows a string resource, formatted with [args], as a label. The view's messenger reads the
 * label's id as the time it stays shown, so [duration] is passed as that id.
 */
internal fun LabelSink.showMessage(@StringRes messageId: Int, vararg args: Any, duration: Int) {
    showLabel(LabelSink.ErrorMessage(messageId, args.toList()), id = duration)
}

/** Navigates by the action of [directions], with [args] in place of the action's own arguments. */
internal fun NavigationController.navigate(directions: NavDirections, args: Bundle?) =
    navigateAction(directions, args)

/**
 * After a matched card scan the flow goes on from the screen that opened the scanner: the scanner
 * is closed and that screen shows the scanned card.
 */
internal fun NavigationController.goForward() = navigateUp()

/** A string resource formatted with [formatArgs]. */
internal fun StringProvider.getString(@StringRes id: Int, vararg formatArgs: Any?): String = formatString(id, *formatArgs)

/** Gets the view model of [viewModelClazz] from this provider with the screen's navigator and messenger. */
internal fun <T : BaseViewModel> ViewModelProvider.createViewModel(viewModelClazz: Class<T>, navController: NavController, view: View?): T =
    pl.velvenix.wfppit.main.createViewModel(this, viewModelClazz, navController, view)

/** Observes [liveData] for as long as the screen's view lives. */
internal fun <T> BaseFragment.observeData(liveData: LiveData<T>, callback: (T) -> Unit) = observe(liveData, callback)

/** The document types a spinner offers, in the order [getDocumentTypeIndex] counts. */
internal fun DocumentHelper.getDocumentTypes(isLocalMode: Boolean): List<String> = listDocumentTypes(isLocalMode)

/** The position of the document type [type] in [getDocumentTypes], or -1. */
internal fun DocumentHelper.getDocumentTypeIndex(type: String?, isLocalMode: Boolean): Int = getDocumentOrder(type, isLocalMode)

/** The id type of a scanned beneficiary document. */
internal val BeneficiaryDocument.type: String get() = idType

/** The document of the type named [name]. */
internal fun DocumentHelper.byName(name: String) = getDocument(name)

/** The document of the id type [key], with its label. */
internal fun DocumentHelper.forKey(key: String?) = forIdType(key)

/** The document of the id type [type] (NATIONAL_ID), named by its label, as the confirmation shows it. */
internal fun DocumentHelper.getDocument(type: String?) = forIdType(type)

/** The id types the witness and id spinners offer; [isGeneral] picks the witness document list. */
internal fun DocumentHelper.getIdTypes(isGeneral: Boolean): List<String> = listDocumentTypes(isGeneral)

/** The position of [idType] in [getIdTypes], or -1. */
internal fun DocumentHelper.getIdTypeIndex(idType: String?, isGeneral: Boolean): Int = getDocumentOrder(idType, isGeneral)

/** The flow's shared view model, under the name the search and witness screens call. */
internal fun BaseTDDistributeScreen.getDistributeViewModel(): TDDistributeViewModel = distributeViewModel

/** The flow's current state, under the name the witness screens read. */
internal val BaseTDDistributeViewModel.state: TDDistributeSharedData get() = value

/** The witnesses list views under the short names the witnesses list screen reads. */
internal fun WitnessesListScreenBinding.b(): View = root
internal val WitnessesListScreenBinding.c: TextView get() = addWitnessBtn
internal val WitnessesListScreenBinding.d: Button get() = proceedBtn
internal val WitnessesListScreenBinding.e: Toolbar get() = toolbar
internal val WitnessesListScreenBinding.f: TextView get() = toolbarTitle
internal val WitnessesListScreenBinding.g: TextView get() = witnessesListMessage
internal val WitnessesListScreenBinding.h: RecyclerView get() = witnessesRecyclerView

/** Navigates by [directions], under the name the witnesses list screen calls. */
internal fun NavigationController.navigateWithDirections(directions: NavDirections) = navigateDirections(directions)

/** Pops the current screen off the back stack. */
internal fun NavigationController.popBackStack() = popBackStack(null, false)

/** The flow of the current distribution, under the name the witnesses list reads. */
internal val TDDistributeSharedData.teldaTix: FlowType? get() = flowType

/** The state with the witnesses list [witnesses], for a list the remove-witness use case gives back. */
internal fun TDDistributeSharedData.withWitnesses(witnesses: List<Witness>?) = copy(witnesses = witnesses)

/** The document helper of the flow, under the name the search screen reads it from the view model. */
internal val BaseTDDistributeViewModel.documentHelper: DocumentHelper get() = documentProvider

// The names the beneficiary screen's listeners and the distribute block call.

/** The card scan the beneficiary screen starts; the permission result reads it as [BaseTDDistributeScreen.scanType]. */
internal var TDDistributeCardsBeneficiaryScreen.cardScanType: ScanType
    get() = scanType
    set(value) { scanType = value }

/** Asks for [permissions] with the request code the TD screens' permission result handles. */
@Suppress("DEPRECATION")
internal fun BaseTDDistributeScreen.requestPermissions(permissions: Array<String>) = requestPermissions(permissions, 1111)

/** The card the scan matched, the one the distribute button hands out. */
internal val TDDistributeSharedData.paymentInstrument: PaymentInstrument? get() = cardPaymentInstrument

/** The id of the beneficiary chosen in the household: the flow keeps it as selectedHouseholdName (see validateBeneficiary). */
internal val TDDistributeSharedData.householdId: String? get() = selectedHouseholdName

/** Hands out [paymentInstrument] to the beneficiary [beneficiaryId] (see distributeBlock). */
internal suspend fun BaseTDDistributeViewModel.distribute(
    paymentInstrument: PaymentInstrument?,
    idNumber: String?,
    beneficiaryId: String?,
    beneficiary: Beneficiary?,
    sendDocumentType: Boolean?,
) = distributeBlock(paymentInstrument, idNumber, beneficiaryId, beneficiary, sendDocumentType)

/** The distribute use case under the names distributeBlock gives its arguments; they follow its parameters in order. */
internal suspend operator fun Distribute.invoke(
    paymentInstrument: PaymentInstrument?,
    idNumber: String?,
    beneficiaryId: String?,
    beneficiary: Beneficiary?,
    selectedHouseholdId: String?,
    documentType: String?,
    witnesses: List<Witness>?,
    beneficiaryDocument: BeneficiaryDocument?,
    beneficiaryWithPhone: Beneficiary?,
    sendDocumentType: Boolean?,
) = invoke(
    requireNotNull(paymentInstrument), idNumber, beneficiaryId, beneficiary, selectedHouseholdId, documentType,
    witnesses.orEmpty(), beneficiaryDocument, beneficiaryWithPhone, sendDocumentType,
)

/** The id type of a document, as a distribution records it. */
internal fun Document.documentId(): String = type

/** The message a use case failed with. */
internal fun UseCaseException.messageRes(): Int = messageResId

/** Shows the string resource [messageId] on [sink]. */
internal fun showMessage(sink: LabelSink, @StringRes messageId: Int) = sink.showLabelMessage(messageId)
