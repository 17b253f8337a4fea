/*
 * Defines a ScopeCard preset with NFC scanning on for both distribution and verification, English
 * only, pre-assigned instrument verification on, and the personal ID confirmation template. Its
 * arguments match ScopeCardDefaultConfiguration one for one, so the two carry the same settings
 * while remaining separate objects.
 */
package app.session.presets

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

/**
 * Being a Kotlin object, the preset is initialized on first use, and its configuration reference
 * does not change afterwards.
 */
object ScopeCardNfcConfiguration {
    /**
     * Unlike ScopeCardNfcViewConfiguration, it passes none of defaultScannerViewType,
     * useNewSendAndReceiveEndpoints, itemType or syncOnlySelectedSubType, so all four fall back to
     * NfcScanAvailable or ConfigurationModel defaults. The card information template is shown,
     * while every identification and search switch stays off.
     */
    val configuration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(distributeNfcScanAvailable = true, verificationNfcScanAvailable = true),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(false),
            verifyHouseholdName = VerifyHouseholdName(verifyHouseholdName = false),
            verifyDocumentID = VerifyDocumentID(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
            searchByFields = SearchByFields(false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witness = WitnessConfiguration(false),
            addID = AddIDConfiguration(false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = true),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(fieldsForAddingNewCollector = emptyList(), witnessDocumentTypes = emptyList()),
    )
}
