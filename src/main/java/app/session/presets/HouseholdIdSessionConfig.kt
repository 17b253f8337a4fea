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
import pl.velvenix.wfppit.session.SearchByBeneficiaryPhoneNumber
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.SearchByHouseholdId
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument

/**
 * English-only preset built around a household identifier labelled as a case number. Of these
 * presets, it alone sets customScannedIDCodeProcessing and supportBoxPiDetailsExtendedErrors to true, turns on phone-number
 * search and uses the household-ID confirmation template. The two case-number labels are separate
 * literals, one on verifyHouseholdID and one on searchByHouseholdId, so editing one leaves the
 * other unchanged.
 */
object HouseholdIdSessionConfig {
    /**
     * verifyHouseholdID also sets enableToAddNewCollector, and name search results display the
     * household ID. Pre-assigned instrument verification is required and enables batch, box and
     * sequence, the widest cardInformationTemplate list among these presets. Collector identification is
     * limited to five document types. Witnesses and the add-ID step are off, while face detection
     * stays on.
     */
    val defaultConfiguration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.BANK_CARD,
            PaymentInstrumentSubType.PIN
        ),
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(
                verifyHouseholdID = true,
                householdIDLabel = "Case number",
                enableToAddNewCollector = true
            ),
            verifyHouseholdName = VerifyHouseholdName(false),
            verifyDocumentID = VerifyDocumentID(verifyDocumentID = true),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
            searchByFields = SearchByFields(
                searchByFields = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(false),
                searchByBeneficiaryPhoneNumber = SearchByBeneficiaryPhoneNumber(true),
                searchByHouseholdId = SearchByHouseholdId(
                    searchByHouseholdIdLabel = "case number",
                    searchByHouseholdId = true
                )
            ),
            compoundFieldSearch = CompoundFieldSearch(compoundFieldSearch = false),
            witness = WitnessConfiguration(witness = false),
            addID = AddIDConfiguration(false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_ID
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
            beneficiaryIdentifierField = "",
            cardInformationTemplate = listOf(
                CardInformation.BATCH,
                CardInformation.BOX,
                CardInformation.SEQUENCE
            )
        ),
        customScannedIDCodeProcessing = true,
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            witnessDocumentTypes = listOf(
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.DRIVING_LICENSE,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.INDIVIDUAL_REGISTRATION_BOOKLET,
                AddCollectorDocument.MILITARY_ID
            )
        ),
        supportBoxPiDetailsExtendedErrors = true
    )


}
