package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// The members the Syria distribute view model calls under its own names. Each hands on to the member
// that the default distribute view model calls at the same step.

/** Runs [step] unless loading is already in progress, as launchLoadingSingular does. */
internal fun SyriaDistributeViewModel.launchLoadingSingular(step: suspend CoroutineScope.() -> Unit) =
    launchLoadingSingular(this, step)

/** A match was accepted: the label of a rejected code goes. */
internal fun SyriaDistributeViewModel.setLoading() = clearErrors()

/** The id card is scanned next, on the unique identifier screen. */
internal fun SyriaDistributeViewModel.setLoadingDone() = navigateToSecondStep()

/** Several beneficiaries wait for verification: the collector is checked next. */
internal fun SyriaDistributeViewModel.showPendingVerification() = navigateToPendingVerification()

/** After the report, the flow starts over on the distribute screen. */
internal fun SyriaDistributeViewModel.clearState() = onReportedAsLost()

/**
 * A pending beneficiary picked from the list switches the add-new-collector flow on, so an unknown
 * id later returns to the add-collector screen.
 */
internal fun SyriaDistributeViewModel.showLoading(isLoading: Boolean) {
    value = value.withIsAddNewCollectorFlow(isLoading)
}

internal fun NavigationController.navigateTo(@IdRes resId: Int, navOptions: NavOptions? = null) =
    navigate(resId, null, navOptions)

internal suspend fun PaymentInstrumentFinder.findPaymentInstrument(
    codeString: String, type: PaymentInstrumentType, scannerViewType: ScannerViewType
): PaymentInstrument? = findPaymentInstrument(codeString, type, scannerViewType)

internal suspend fun GetForDistributionPIByBarcode.findPaymentInstrument(
    codeString: String, type: PaymentInstrumentType, scannerViewType: ScannerViewType
): PaymentInstrument? = invoke(codeString, type, scannerViewType)

internal suspend fun GetPIStatus.getStatus(paymentInstrument: String) = invoke(paymentInstrument)

/** Only the identity matching the document's type is given; a missing one is sent empty. */
internal suspend operator fun GetBeneficiaryAdditionalInfo.invoke(householdIdentity: String?, personalIdentity: String?) =
    fetchAdditionalInfo(householdIdentity.orEmpty(), personalIdentity.orEmpty())

internal suspend fun GetBackendCachedCollectors.fetchBackendCachedCollectors(householdIdentification: String) =
    fetchBackendCachedCollectors(beneficiaryId = householdIdentification)

internal fun UserSessionReader.getSubType() = selectedSubType

/** The household a card or PIN belongs to, which must be the selected household. */
internal val PaymentInstrument.idNumber: String? get() = householdId

/** The PIN's last digits, which the entered digits must equal. */
internal val PaymentInstrument.pinNumber: String? get() = lastNumberDigits

internal val DistributeSharedData.householdId: String? get() = selectedHouseholdId

internal fun DistributeSharedData.withHouseholdId(householdId: String?) = withSelectedHouseholdId(householdId)

internal fun DistributeSharedData.withHouseholdBeneficiaries(beneficiaries: List<Beneficiary>) =
    withSelectedHouseholdBeneficiaries(beneficiaries)

internal fun DistributeSharedData.withHouseholdName(householdName: String?) = withSelectedHouseholdName(householdName)

internal fun DistributeSharedData.withLastSearchQuery(query: String?) = withLastSearchedIdentifier(query)

/** In the add-collector flow an unknown id takes the user back to adding the collector. */
internal val DistributeSharedData.addCollector: Boolean get() = isAddNewCollectorFlow

/** The unique identifiers the beneficiary's household is checked by. */
internal val DistributeSharedData.personalDocuments: List<Document>? get() = uniqueIdentifiers

internal fun DistributeSharedData.withPersonalDocuments(documents: List<Document>?) = withUniqueIdentifiers(documents)

internal fun DistributeSharedData.withPaymentInstrument(
    cardNumber: String?, isCardMatched: Boolean, paymentInstrument: PaymentInstrument?, scannedElements: List<ScanStatus>?
) = withCard(cardNumber, isCardMatched, paymentInstrument, scannedElements)

internal fun DistributeSharedData.withScannedPin(pin: PaymentInstrument?) = withPinPaymentInstrument(pin)

/** A failed scan ends loading, so the scanner can take another code. */
internal fun DistributeSharedData.withIsScanSuccessful(isScanSuccessful: Boolean) = withLoading(isScanSuccessful)
