package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import app.common.findMembershipByHouseholdName
import app.payment.Outcome
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness
import app.witness.DeleteWitness
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.data.network.ReportAsLostRequest
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryListMerger
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetLostPIs
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ReportAsLost
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import retrofit2.HttpException

/**
 * Default implementation of [BaseDistributeViewModel].
 *
 * Contains the distribution logic for payment instrument lookups by household,
 * collector validation, payment instrument status checks, scan processing and
 * witness management.
 */
class DefaultDistributeViewModel @Inject constructor(
    getPIByBarcode: PaymentInstrumentFinder,
    getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    getPIByHouseholdId: GetPIByHouseholdId,
    private val getPIByHouseholdName: GetPIByHouseholdName,
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
    getBeneficiaryAdditionalInfo: GetBeneficiaryAdditionalInfo,
    getBackendCachedCollectors: GetBackendCachedCollectors,
    getAllCollectors: BeneficiaryListMerger,
    getBeneficiaries: GetBeneficiaries,
    private val getLostPIs: GetLostPIs,
    private val reportAsLost: ReportAsLost,
    saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    modifyIdScreenRegistry: SearchFieldsState,
    sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    getSupportedSubTypes: PaymentSubTypeProvider,
    private val getLastDistributionDate: GetLastDistributionDate,
    getPIStatus: GetPIStatus,
    private val addWitness: AddWitness,
    private val deleteWitness: DeleteWitness,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider,
) : CommonDistributeViewModel(getPIByBarcode, getForDistributionPIByBarcode, getPIByHouseholdId, distribute, addFinalCheck, getBeneficiariesByHouseholdId, getBeneficiaryAdditionalInfo, getBackendCachedCollectors, getAllCollectors, getBeneficiaries, saveBeneficiaryNewDocument, modifyIdScreenRegistry, sessionReader, documentHelper, configuration, getSupportedSubTypes, getPIStatus, soundResources, stringResources) {

    private suspend fun validateHouseholdName(scannedBarcode: String, document: Document?) {
        val beneficiaries = getBeneficiariesByHouseholdName.repository.getByHouseholdName(scannedBarcode)
        if (beneficiaries.isNotEmpty()) {
            // A single match selects that beneficiary straight away. Its household id is taken
            // from the membership whose name equals the search. Several matches are left for the
            // user to choose.
            if (beneficiaries.size == 1) {
                val beneficiary = beneficiaries.first()
                value = value
                    .withBeneficiary(beneficiary)
                    .withBeneficiaryId(beneficiary.id)
                    .withSelectedHouseholdId(
                        findMembershipByHouseholdName(scannedBarcode, beneficiary.householdMembership)?.householdId,
                    )
                    .withSelectedHouseholdName(scannedBarcode)
                // Card and PIN are looked up only when pins are enabled.
                if (configuration.settings.pins.enabled) {
                    value = value
                        .withSelectedHouseholdCard(
                            getPIByHouseholdName.repository.getPaymentInstrumentByHouseholdName(scannedBarcode, PaymentInstrumentType.CARD),
                        )
                        .withSelectedHouseholdPin(
                            getPIByHouseholdName.repository.getPaymentInstrumentByHouseholdName(scannedBarcode, PaymentInstrumentType.PIN),
                        )
                }
            } else {
                value = value
                    .withSelectedHouseholdName(scannedBarcode)
                    .withSelectedHouseholdBeneficiaries(beneficiaries)
            }
        }
        if (beneficiaries.isNotEmpty()) {
            navigateByFlow(value.flowType)
        } else {
            val displayValue = (document?.displayValue)?.lowercase()
            showMessage(R.string.manual_identification_document_not_found, false, displayValue)
            value = value.withLoading(false).withLastSearchedIdentifier(scannedBarcode)
        }
    }

    private suspend fun processHouseholdNameScan(code: String, document: Document?) {
        if (document == null) {
            return
        }
        document.updateValue(code)
        value = value
            .withDocument(document)
            .withScannedElements(value.scannedElements?.plus(ScanStatus.BENEFICIARY_SCANNED))
        validateHouseholdName(code, document)
    }

    // Picks the 12-character code that starts with "0000" and passes the checksum,
    // falling back to the first 12 characters of the scanned value.
    override suspend fun processCodeScan(codeString: String, skipProcessing: Boolean, scannerViewType: ScannerViewType, document: Document?) {
        // A household name document never reaches the unique identifier path.
        if (document?.type == "HOUSEHOLD_NAME") processHouseholdNameScan(codeString, document) else super.processCodeScan(codeString, skipProcessing, scannerViewType, document)
    }

    override suspend fun validateHouseholdNameDocument(document: Document) = validateHouseholdName(document.value, document)

    override fun documentValueOf(code: String, document: Document, skipProcessing: Boolean): String? {
        var documentValue = code
        // Twelve-digit extraction applies only to personal ids, when processing is skipped and the
        // country setting asks for it. Other documents keep the raw code.
        if (document.type == "PERSONAL_ID" && skipProcessing && configuration.settings.personalIdTwelveDigits) {
            try {
                documentValue = extractTwelveDigitCode(code)
            } catch (exception: Exception) {
                showMessage(R.string.code_is_invalid, true)
                return null
            }
        }
        return documentValue
    }

    private fun extractTwelveDigitCode(code: String): String {
        val codes = code.split(",")
        // The fallback substring throws when the scanned value is shorter than 12 characters, and
        // the caller turns any exception into code_is_invalid. For "AB,000012345678" the second
        // part is taken if its checksum passes; otherwise the result is "AB,000012345".
        return codes.firstOrNull { it.length == 12 && it.startsWith("0000") && NetworkUtils.isValidChecksum(it) } ?: code.substring(0, 12)
    }

    override suspend fun lostPIsLookedUpByIdNumber(): Boolean {
        // Report-as-lost needs only the id number, so beneficiary lookup is bypassed.
        if (value.flowType == FlowType.REPORT_AS_LOST) {
            getLostPIsAndNavigate()
            return true
        }
        return false
    }

    private suspend fun getLostPIsAndNavigate() {
        if (value.idNumber == null) return
        try {
            val lostPisAndHouseholdName = getLostPIs.repository.getLostPIs(value.idNumber!!)
            if (lostPisAndHouseholdName.paymentInstruments.isEmpty()) {
                // The stack is popped to the distribute screen before the message is shown.
                navigator.popBackStack(R.id.distributeScreen, false)
                showMessage(R.string.no_distributed_pi_found, true)
            } else {
                // The first unique identifier shows the household name, or an empty value when the
                // response has none.
                value.uniqueIdentifiers?.firstOrNull()?.let { it.updateValue(lostPisAndHouseholdName.householdName ?: "") }
                value = value.withLostPaymentInstruments(lostPisAndHouseholdName.paymentInstruments)
                clearErrors()
                navigateByFlow(value.flowType)
            }
        } catch (e: HttpException) {
            // A 404 means no record for this id number. Loading is cleared so the screen can take
            // another search.
            if (e.code() == 404) {
                showMessage(R.string.id_not_found, true)
                value = value.withLoading(false)
            }
        }
    }

    override fun loadDocumentTypes() {
        val eligibility = configuration.settings.distribution.eligibility
        // Flows listed for eligibility keep their current unique identifiers. Other flows get one
        // empty document per configured type id, or none.
        if (eligibility.flows.contains(value.flowType)) return
        val availableDocuments = eligibility.documentIds?.map {
            Document(documentHelper.typeNameOf(it), "")
        }
        value = value.withUniqueIdentifiers(availableDocuments ?: emptyList())
    }

    override fun getLastDistributionDate() {
        val beneficiaryId: String? = value.beneficiary?.id
        launchLoadingSingular {
            // beneficiaryId is read before launching, so a selection made while the coroutine
            // waits does not change which beneficiary is queried. A stored Success or Failure both
            // skip the request, so a failed lookup is not retried.
            if (value.lastDistributionDate != null || beneficiaryId == null) return@launchLoadingSingular
            val result = getLastDistributionDate.invoke(beneficiaryId)
            if (result != null) {
                value = value.withLastDistributionDate(Outcome.Success(result))
            } else {
                // A null result is stored as Failure rather than left null, so later calls do not
                // query again.
                value = value.withLastDistributionDate(Outcome.Failure(null))
            }
        }
    }

    override fun addWitness(
        documentType: String,
        firstName: String,
        lastName: String,
        documentNumber: String,
        idType: Int,
    ) {
        try {
            val witnesses = addWitness.invoke(
                value.witnesses,
                documentType,
                firstName,
                lastName,
                documentNumber,
                idType,
            )
            value = value.withWitnesses(witnesses)
            updateWitnessScreen()
        } catch (useCaseException: UseCaseException) {
            showMessage(useCaseException.messageResId, false)
        }
    }

    override fun deleteWitness(witness: Witness) {
        value = value.withWitnesses(deleteWitness.invoke(value.witnesses, witness))
    }

    override fun reportAsLost(barcodes: List<String>) {
        launchLoadingSingular {
            val reportAsLostRequest = ReportAsLostRequest(barcodes)
            reportAsLost.repository.api.reportAsLost(reportAsLostRequest)
            showMessage(R.string.payment_instruments_reported_successfully, false)
            onReportedAsLost()
        }
    }
}
