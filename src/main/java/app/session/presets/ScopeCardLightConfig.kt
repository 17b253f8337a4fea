/*
 * Holds the fixed ConfigurationModel for the light scope-card preset, available in English only
 * and returned by one getter. It offers the SCOPECARD_LIGHT subtype alone and keeps
 * NfcScanAvailable at its defaults. Every other setting it passes equals EnglishScopeCardConfig's,
 * including the BOX-only card template, one required witness, added ID, HOUSEHOLD_ID display for
 * name search and the same nine witness document types in the same order. Keeping the two presets
 * aligned means editing both files.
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
 * Carries no state besides defaultModel and no logic besides returning it. Within searchByFields,
 * field search is on while name search and phone-number search are each off, and
 * hideHouseholdNameDuplicates is set to true. syncOnlySelectedSubType is true, as in the English
 * and disbursement presets, while the multi-language and bank-card presets leave it at its
 * default. Pre-assigned verification checks BOX only, and the confirmation shows the scope-card
 * number.
 */
object ScopeCardLightConfig {
    /**
     * Built once, when the object is first accessed. JVM class initialisation runs that
     * construction a single time even with concurrent access. NfcScanAvailable keeps its
     * constructor defaults here, while the ScopeCard presets set camera and NFC scanning and the
     * NFC scanner view explicitly. Fields not named, such as useNewSendAndReceiveEndpoints and itemType, take the
     * ConfigurationModel defaults.
     */
    private val defaultModel: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(
            Language.ENGLISH
        ),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD_LIGHT
        ),

        syncOnlySelectedSubType = true,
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
            ),
            searchByFields = SearchByFields(
                searchByFields = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(
                    searchByBeneficiaryName = false,
                    hideHouseholdNameDuplicates = true
                ),
                searchByBeneficiaryPhoneNumber = SearchByBeneficiaryPhoneNumber(
                    searchByBeneficiaryPhoneNumber = false,
                ),
                searchByHouseholdId = SearchByHouseholdId(),
            ),
            compoundFieldSearch = CompoundFieldSearch(
                compoundFieldSearch = false
            ),
            witness = WitnessConfiguration(
                witness = true,
                numberOfWitnessesNeeded = 1,
                fieldsGatheredForWitness = ""
            ),
            addID = AddIDConfiguration(
                addID = true
            ),
            showAdditionalCollectorInfo = true,
            showCardInformationTemplate = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_ID,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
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
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.PERSONAL_ID,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.RATION_CARD,
                AddCollectorDocument.UNHCR_CASE_ID,
                AddCollectorDocument.COUNTRY_ISSUED_OFFICIAL_IDENTIFICATION_WITH_PHOTO,
                AddCollectorDocument.ELECTRONIC_DRIVING_LICENSE_WITH_ELECTRONIC_PHOTO,
                AddCollectorDocument.WFP_BARCODE_ID_CARD,
                AddCollectorDocument.WFP_SMART_CARD,
            )
        )
    )
    /**
     * Returns the defaultModel instance unchanged, so every call yields that same object.
     */
    fun getDefaultModel(): ConfigurationModel = defaultModel
}
