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
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * English-only preset for SCOPECARD instruments. It is the only preset here that configures
 * NfcScanAvailable explicitly: the scanner setting is visible, a list-view toggle is shown and the
 * default view type is NFC. Everything else matches ScopecardLightSessionConfig.
 */
object NfcScopecardSessionConfig {
    /**
     * isAutoLinkNfc stays false even though NFC is the default view type; among these presets,
     * only the household-ID one sets it true. The following settings match the light preset:
     * signature on confirmation, required pre-assigned verification limited to box, one witness,
     * face detection and the seven identification document types.
     */
    val defaultConfiguration = ConfigurationModel(
        listOfAvailableLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(
        configVisibility = true,
        showListViewToggle = true,
        defaultViewType = ScannerViewType.NFC
    ),
        paymentInstrumentSubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD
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
