/*
 * Builds the English-only configuration for Scopecard instruments read over NFC, held in a
 * singleton and built once. Unlike every other preset here, it fills in NfcScanAvailable
 * explicitly. NFC scanning is enabled for both distribution and verification, and
 * ScannerViewType.NFC is the default scanner view. Apart from that argument and the instrument
 * subtype, the rest of the tree matches ScopecardLightSessionConfig value for value.
 */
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
 * The two Scopecard objects repeat their settings line for line and do not share a base value, so
 * a change meant for both has to be made in each file. SearchByFields receives only the overall
 * switch and name search set to true, so phone-number and household-ID search fall back to the
 * constructor defaults. The card-information template is shown, and name-search results display
 * the household ID. syncOnlySelectedSubType is true, so only the SCOPECARD subtype is named for
 * syncing.
 */
object NfcScopecardSessionConfig {
    /**
     * customScannedIDCodeProcessing stays false even though NFC is the default view type; among these presets,
     * only the household-ID one sets it true. The following settings match the light preset:
     * signature on confirmation, required pre-assigned verification limited to box, one witness,
     * face detection and the seven identification document types.
     */
    val defaultConfiguration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(
        distributeNfcScanAvailable = true,
        verificationNfcScanAvailable = true,
        defaultScannerViewType = ScannerViewType.NFC
    ),
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD
        ),
        syncOnlySelectedSubType = true,
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
            verifyHouseholdName = VerifyHouseholdName(false),
            verifyDocumentID = VerifyDocumentID(verifyDocumentID = true),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
            searchByFields = SearchByFields(
                searchByFields = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(true)
            ),
            compoundFieldSearch = CompoundFieldSearch(compoundFieldSearch = false),
            witness = WitnessConfiguration(
                witness = true,
                numberOfWitnessesNeeded = 1
            ),
            addID = AddIDConfiguration(true),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_ID
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
            beneficiaryIdentifierField = "",
            cardInformationTemplate = listOf(
                CardInformation.BOX
            )
        ),

        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE, showScopecardNumber = true),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            witnessDocumentTypes = listOf(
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
