/*
 * Holds one fixed ConfigurationModel for bank-card and PIN distribution and hands it out through a
 * single getter. The model is a tree of nested settings objects built in one constructor call, and
 * any setting not named falls back to the constructor default of its type. Among the presets in
 * this package it is the only one that offers two instrument subtypes, adds Arabic, turns compound
 * field search on, labels the document-ID field explicitly and supplies an app-update redirection
 * link. As a regular expression, manualIdentificationRegex matches a run of exactly 11 digits with
 * a word boundary at each end: 12345678901 matches, while 123456789012 yields no match.
 */
package app.session.presets

import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.CompoundFieldSearch
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.FlowType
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
 * Online preset (useNewSendAndReceiveEndpoints is false) for bank cards and PINs, in English and Arabic. It is the
 * only preset here that sets itemType and an automatic template download location.
 */
object BankCardPinConfig {

    /**
     * Read only by defaultModel below, which passes it as itemType. Object properties initialise
     * in declaration order, so declaring it first means it is already set when defaultModel is
     * built.
     */
    private val type = ItemType.BANK_CARDS_AND_PINS
    /**
     * Beneficiaries are identified by camera scan, with identificationKeyboardType set to 1
     * and manualIdentificationRegex applied to the read code. Compound field search covers the
     * eligibility-check and final-check flows, with the service check on. Pre-assigned instrument
     * verification requires household ID, batch and box, where the ScopeCard presets require only
     * box. witnessDocumentTypes is set to an empty list explicitly rather
     * than left to its default.
     */
    private val defaultModel = ConfigurationModel(
        useNewSendAndReceiveEndpoints = false,
        itemType = type,
        supportedLanguages = listOf(Language.ENGLISH, Language.ARABIC),
        nfcScanAvailable = NfcScanAvailable(),
        appUpdateRedirectionLink = "https://install.appcenter.ms/users/example-user/apps/example-app/distribution_groups/production",
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.BANK_CARD,
            PaymentInstrumentSubType.PIN,
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(
                beneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.CAMERA,
                identificationKeyboardType = 1,
                manualIdentificationRegex = "(\\b([0-9]{11})\\b)"
            ),
            verifyHouseholdID = VerifyHouseholdID(
                verifyHouseholdID = false
            ),
            verifyHouseholdName = VerifyHouseholdName(
                verifyHouseholdName = false,
            ),
            verifyDocumentID = VerifyDocumentID(
                verifyDocumentID = true,
                documentIDLabel = R.string.national_id
            ),
            searchByFields = SearchByFields(
                searchByFields = false
            ),
            compoundFieldSearch = CompoundFieldSearch(
                compoundFieldSearchExcludedFlows = listOf(
                    FlowType.ELIGIBILITY_CHECK,
                    FlowType.FINAL_CHECK
                ),
                compoundFieldsInOrder = listOf(
                    R.string.family_booklet
                ),
                compoundFieldSearch = true
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                verifyByMultipleDocuments = false
            ),
            witness = WitnessConfiguration(
                witness = false
            ),
            addID = AddIDConfiguration(
                addID = false
            ),
            showCardInformationTemplate = false,
            showAdditionalCollectorInfo = true,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
            beneficiaryIdentifierField = "",
            cardInformationTemplate = listOf(
                CardInformation.HOUSEHOLD_ID,
                CardInformation.BATCH,
                CardInformation.BOX
            )

        ),
        distributeCard = DistributeCard(
            requireBeneficiaryId = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList(),
            witnessDocumentTypes = listOf()
        )
    )

    /**
     * Returns the one instance held by defaultModel, so every caller receives the same object
     * rather than a fresh model. It takes no arguments and alters nothing, so changing this preset
     * means editing defaultModel itself. Confirmation in that model leaves showScopecardNumber at
     * its default, where each of the other four presets in this package sets it to true.
     */
    fun getDefaultModel(): ConfigurationModel = defaultModel
}
