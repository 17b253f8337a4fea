/*
 * Supplies a fixed ConfigurationModel for an English and French session on SIM card instruments.
 * It is held in a singleton, so it is built once on first access and then shared. All settings
 * form one object tree. IdentifyPICollector groups the flags for finding and checking a collector.
 * The other arguments set pre-assigned instrument verification, the beneficiary-ID requirement on
 * DistributeCard, the confirmation template and, through BeneficiaryData, the document types
 * offered for witnesses.
 */
package app.session.presets

import pl.velvenix.wfppit.cbt.R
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
 * English and French preset for SIM card instruments. It is the only preset here that sets
 * showAdditionalCollectorInfo to true and shows basic info rather than the household ID in name
 * search results. The document-ID step takes its label from the string resource
 * identification_card instead of a literal, so the text can be translated through Android
 * resources.
 */
object EnglishFrenchSessionConfig {

    /**
     * Field search is on, but name and phone-number search are off, and SearchByHouseholdId keeps
     * its constructor defaults. One witness is required. The witness document list has eleven
     * entries, the longest in these presets, and it is the only one here with NATIONAL_ID_NINA,
     * SCOPECARD, VULNERABILITY_CARD, MEDICAL_BOOK, VACCINATION_BOOK and FAMILY_RECORD_BOOK.
     * Pre-assigned instrument verification is off and the add-ID step is on. The first
     * BeneficiaryData argument is passed positionally as an empty list, as in every preset here.
     */
    val defaultConfiguration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SIMCARD),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
            verifyHouseholdName = VerifyHouseholdName(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
            verifyDocumentID = VerifyDocumentID(
                verifyDocumentID = true,
                documentIDLabel = R.string.identification_card
            ),
            searchByFields = SearchByFields(
                searchByFields = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(false),
                searchByBeneficiaryPhoneNumber = SearchByBeneficiaryPhoneNumber(false),
                searchByHouseholdId = SearchByHouseholdId()
            ),
            compoundFieldSearch = CompoundFieldSearch(compoundFieldSearch = false),
            witness = WitnessConfiguration(witness = true,
                numberOfWitnessesNeeded = 1,
                fieldsGatheredForWitness = ""),
            addID = AddIDConfiguration(true),
            showAdditionalCollectorInfo = true,
            showCardInformationTemplate = false,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.BASIC_INFO,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = false),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            witnessDocumentTypes = listOf(
                AddCollectorDocument.BIRTH_CERTIFICATE,
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.NATIONAL_ID_NINA,
                AddCollectorDocument.DRIVING_LICENSE,
                AddCollectorDocument.VOTE_CARD,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.SCOPECARD,
                AddCollectorDocument.VULNERABILITY_CARD,
                AddCollectorDocument.MEDICAL_BOOK,
                AddCollectorDocument.VACCINATION_BOOK,
                AddCollectorDocument.FAMILY_RECORD_BOOK
            )
        )
    )
}
