/*
 * Keeps a minimal preset ConfigurationModel in a Kotlin object, built on first access and read
 * through configuration. It offers English alone, SCOPECARD cards, and NFC with both printing
 * flags but the default scanner view. It switches off household-ID, household-name, document-ID
 * and field search.
 */
package presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.CompoundFieldSearch
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.IdentifyPICollector
import pl.velvenix.wfppit.session.Language
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/** Preset configuration model. */
object UpdateBoxTabTransaction {
    /**
     * VerifyPreAssignedPI is given just enabled = true, so its instruction text and displayed card
     * details come from that class's defaults rather than the lists other presets pass.
     * changeDistributorEnabled, receipts and appcenterToken are omitted and likewise defaulted,
     * while changeWarehouseEnabled is set to false explicitly. showPrompt is null,
     * multiple-document verification cannot be skipped, and manual override offers no primary or
     * secondary documents.
     */
    val configuration = ConfigurationModel(
        languages = listOf(Language.ENGLISH),
        nfcScanEnabled = NfcScanAvailable(nfcPrintingEnabled = true, facepayPrintingEnabled = true),
        disbursementCards = listOf(PaymentInstrumentSubType.SCOPECARD),
        changeWarehouseEnabled = false,
        collectPin = IdentifyPICollector(
            verifyByBeneficiaryId = BeneficiaryIdentification(),
            verifyByHouseholdIdIdentification = VerifyHouseholdID(false),
            verifyByHouseholdNameIdentification = VerifyHouseholdName(false),
            verifyByIDIdentification = VerifyDocumentID(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(allowSkip = false),
            searchByFields = SearchByFields(enabled = false),
            compoundFieldSearch = CompoundFieldSearch(resources = null),
            witnessConfiguration = WitnessConfiguration(allowWitness = false),
            addIDConfiguration = AddIDConfiguration(showAddId = false),
            showFingerprintScanner = false,
            enableFingerprintScanForName = true,
            showPrompt = null
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(enabled = true),
        distributeCard = DistributeCard(enabled = true),
        confirmation = Confirmation(
            printAllDocuments = CollectorTemplate.PERSONAL_ID_TEMPLATE,
        ),
        manualOverrideDocument = BeneficiaryData(
            primaryDocuments = emptyList(),
            secondaryDocuments = emptyList()
        )
    )
}
