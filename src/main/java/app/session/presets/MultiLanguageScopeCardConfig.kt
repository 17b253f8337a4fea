/*
 * Holds the fixed ConfigurationModel for the scope-card preset offered in English and French,
 * returned by one getter. Compared with EnglishScopeCardConfig, it keeps the SCOPECARD subtype,
 * NFC settings, document-ID verification, single witness and BOX-only card template. It turns name
 * search on, turns added ID and additional collector info off, and sets
 * nameSearchDisplayHouseholdType to HOUSEHOLD_NAME. It is the only preset here with name search
 * on. Its nine witnessDocumentTypes differ from the English and light presets' list, and the two
 * lists share only NATIONAL_ID and PASSPORT.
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
 * Stores only defaultModel and exposes it, with no other state and no logic. Unlike the English
 * and light presets, it passes beneficiaryIdentifierField to VerifyPreAssignedPI explicitly, as
 * the bank-card preset does. Both NFC flags are true and the NFC scanner view is the default,
 * matching the English preset and not the light one.
 */
object MultiLanguageScopeCardConfig {
    /**
     * Several values are not passed here, so they take their constructor defaults rather than the
     * values the English preset sets: syncOnlySelectedSubType, hideHouseholdNameDuplicates, the phone-number
     * search and the household search. The witness configuration also names no fieldsGatheredForWitness.
     * The model is built once, on first access of the object.
     */
    private val defaultModel: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(
            Language.ENGLISH,
            Language.FRENCH
        ),
        nfcScanAvailable = NfcScanAvailable(
            distributeNfcScanAvailable = true,
            verificationNfcScanAvailable = true,
            defaultScannerViewType = ScannerViewType.NFC
        ),
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD
        ),
        customScannedIDCodeProcessing = false,

        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(
                verifyHouseholdID = false
            ),
            verifyHouseholdName = VerifyHouseholdName(
                verifyHouseholdName = false,
            ),
            verifyDocumentID = VerifyDocumentID(
                verifyDocumentID = true
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                verifyByMultipleDocuments = false
            ), searchByFields = SearchByFields(
                searchByFields = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(
                    searchByBeneficiaryName = true
                ),
            ),
            compoundFieldSearch = CompoundFieldSearch(
                compoundFieldSearch = false
            ),
            witness = WitnessConfiguration(
                witness = true,
                numberOfWitnessesNeeded = 1
            ),
            addID = AddIDConfiguration(
                addID = false
            ),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_NAME,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
            beneficiaryIdentifierField = "",
            cardInformationTemplate = listOf(
                CardInformation.BOX,
            )
        ),
        distributeCard = DistributeCard(
            requireBeneficiaryId = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
            showScopecardNumber = true,
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList(),
            witnessDocumentTypes = listOf(
                AddCollectorDocument.BIRTH_CERTIFICATE,
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.VOTE_CARD,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.MEDICAL_BOOK,
                AddCollectorDocument.VACCINATION_BOOK,
                AddCollectorDocument.SCHOOL_CARD,
                AddCollectorDocument.UNHCR_CARD,
                AddCollectorDocument.BAPTISM_CERTIFICATE
            )
        )
    )

    /**
     * Gives every caller the same instance stored in defaultModel. It takes no parameters, so
     * per-caller variations cannot be made through this call.
     */
    fun getDefaultModel(): ConfigurationModel = defaultModel
}
