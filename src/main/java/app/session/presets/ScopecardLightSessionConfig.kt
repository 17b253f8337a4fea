package app.session.presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.CompoundFieldSearch
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.IdentifyPICollector
import pl.velvenix.wfppit.session.Language
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByBeneficiaryName
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument

/**
 * English-only preset for SCOPECARD_LIGHT instruments. Apart from the payment instrument subtype
 * and the NFC scan settings, it is identical to NfcScopecardSessionConfig, so the two should be
 * kept in step unless a difference is intended.
 */
object ScopecardLightSessionConfig {
    /**
     * Only the two Scopecard presets set showSignature on the confirmation. Pre-assigned
     * instrument verification is required with box as the only enabled item, and one witness is
     * required. NfcScanAvailable keeps its constructor defaults here, unlike the NFC variant.
     * Seven identification document types are offered, including ELECTOR_CARD and PERSONAL_ID,
     * which only the Scopecard presets list.
     */
    val defaultConfiguration = ConfigurationModel(
        listOfAvailableLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(),
        paymentInstrumentSubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD_LIGHT
        ),
        isElectronicVoucherEnabled = true,
        isAutoLinkNfc = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(configVisibility = false),
            verifyHouseholdName = VerifyHouseholdName(false),
            verifyDocumentID = VerifyDocumentID(configVisibility = true),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(requiredForAddingDocument = false),
            searchByFields = SearchByFields(
                configVisibility = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(null)
            ),
            compoundFieldSearch = CompoundFieldSearch(enabledCompoundSearch = null),
            witnessConfig = WitnessConfiguration(
                configVisibility = true,
                minimumWitnessCount = 1
            ),
            addIDConfiguration = AddIDConfiguration(true),
            useSearchByFieldsInNameFilter = false,
            enableFaceDetection = true,
            beneficiaryNameSearchResultsDisplay = NameSearchDisplayHouseholdType.HOUSEHOLD_ID
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            required = true,
            customCardCodeLabel = "",
            enabledItems = listOf(
                CardInformation.BOX
            )
        ),

        distributeCard = DistributeCard(configVisibility = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE, showSignature = true),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            identificationDocuments = listOf(
                AddCollectorDocument.BIRTH_CERTIFICATE,
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.DRIVING_LICENSE,
                AddCollectorDocument.VOTE_CARD,
                AddCollectorDocument.ELECTOR_CARD,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.PERSONAL_ID,
            )
        )
    )
}
