/*
 * Holds the fixed ConfigurationModel for a disbursement-only preset in English and French, exposed
 * through one getter. It is the only preset in this package that switches every collector check
 * off: household ID and name, document ID, field and compound search, multiple documents, witness,
 * added ID and pre-assigned instrument verification are all false. Confirmation still shows the
 * scope-card number, and distribution still requires a beneficiary ID. beneficiaryData names no
 * witnessDocumentTypes, so that list takes its constructor default.
 */
package app.session.presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.cbt.R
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
 * Stores only defaultModel and returns it, with no other state or logic.
 * BeneficiaryIdentification() is passed with all its defaults, so its scanning type, keyboard type
 * and regex come from that class, unlike the bank-card preset, which sets all three.
 * syncOnlySelectedSubType is true here, as in the English and light scope-card presets.
 */
object DisbursementConfig {
    /**
     * customLabels and customPISubTypesMenuLabels both map DISBURSEMENT to the same
     * food_distribution string resource. A subtype added to availablePISubTypes gets an entry in neither
     * map unless it is added to both. nameSearchDisplayHouseholdType keeps its default and the active-only
     * distribution restriction is off in this preset.
     */
    private val defaultModel: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.DISBURSEMENT
        ),
        customLabels = mapOf(PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution),
        customPISubTypesMenuLabels = mapOf(
            PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution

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
                verifyDocumentID = false
            ),
            searchByFields = SearchByFields(
                searchByFields = false
            ),
            compoundFieldSearch = CompoundFieldSearch(
                compoundFieldSearch = false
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
            verifyPreAssignedPI = false
        ),
        distributeCard = DistributeCard(
            requireBeneficiaryId = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
            showScopecardNumber = true,
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList()
        )
    )

    /**
     * Hands every caller the same ConfigurationModel instance, built when DisbursementConfig is
     * first accessed. It takes no arguments, so adjusting this preset means editing defaultModel
     * above.
     */
    fun getDefaultModel(): ConfigurationModel = defaultModel

}
