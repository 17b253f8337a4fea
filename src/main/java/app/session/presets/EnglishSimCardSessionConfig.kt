/*
 * Defines a single English-only ConfigurationModel for SIM card distribution. It is created when
 * the singleton is first touched and shared after that. Collectors are found through field search
 * with document-ID verification required. The add-ID step is enabled, and both card-information
 * display and pre-assigned instrument verification are off. The confirmation uses the personal-ID
 * template, as in every preset here except the household-ID one.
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
 * English-only SIM card preset. It shares the SIM card subtype with the English/French preset but
 * turns on syncOnlySelectedSubType and leaves name filtering off. It does not set
 * nameSearchDisplayHouseholdType, so name results use the IdentifyPICollector default
 * display.
 */
object EnglishSimCardSessionConfig {
    /**
     * Document-ID verification is on without a documentIDLabel, so it takes whatever default
     * VerifyDocumentID declares, while the French preset passes a string resource. The witness
     * step needs two witnesses, the highest count among these presets; the others either need one
     * or turn witnesses off. The witness document list has six types. MILITARY_CENSUS_CARD and
     * INAS_CARD appear only in this preset, so removing them here drops them from every preset.
     */
    val defaultConfiguration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SIMCARD),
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
                searchByBeneficiaryName = SearchByBeneficiaryName(false),
                searchByBeneficiaryPhoneNumber = SearchByBeneficiaryPhoneNumber(false),
                searchByHouseholdId = SearchByHouseholdId()
            ),
            compoundFieldSearch = CompoundFieldSearch(compoundFieldSearch = false),
            witness = WitnessConfiguration(
                witness = true,
                numberOfWitnessesNeeded = 2,
                fieldsGatheredForWitness = ""
            ),
            addID = AddIDConfiguration(true),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = false
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = false),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            witnessDocumentTypes = listOf(
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.DRIVING_LICENSE,
                AddCollectorDocument.VOTE_CARD,
                AddCollectorDocument.MILITARY_CENSUS_CARD,
                AddCollectorDocument.INAS_CARD
            )
        ),
    )
}
