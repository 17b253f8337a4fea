/*
 * Defines the e-voucher distribution preset: English and Arabic languages, E_VOUCHER as the single
 * payment instrument subtype, and collector identification by typed text with document-ID and
 * pre-assigned PI checks. The bank card, Arabic IDM, French and Scopecard presets supply none of
 * customLabels, customPISubTypesMenuLabels or distributionPagerElements. This preset sets all
 * three, so its menu wording and pager contents differ from theirs while every parameter it leaves
 * out still takes the ConfigurationModel default.
 */
package app.session.presets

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
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType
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
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument

/**
 * Being a Kotlin object, the preset is built once on first access and every reader of
 * CONFIGURATION receives that same instance. The confirmation uses PERSONAL_ID_TEMPLATE, as the
 * French preset does. The presets without document-ID verification (Arabic IDM, bank card and
 * Scopecard) use HOUSEHOLD_NAME_TEMPLATE instead. VerifyPreAssignedPI omits
 * beneficiaryIdentifierField, which the Arabic IDM, bank card and French presets pass explicitly,
 * so its class default applies here. distributeCard requires a beneficiary ID, and
 * fieldsForAddingNewCollector is empty.
 */
object EVoucherDistributionConfiguration {

    /**
     * Both agenda maps are keyed by DISBURSEMENT, not by E_VOUCHER, and point to the same
     * general_distribution string. Any edit to one map should be matched in the other. The
     * distribution pager lists FOR_DISTRIBUTION before DISTRIBUTED. The beneficiary is identified
     * by TEXT entry with identificationKeyboardType 2, and document-ID verification is the only verification
     * method enabled, using its default attempts. Pre-assigned PI verification uses BOX card
     * information with the rule left at its default. Five collector document types are offered.
     */
    val CONFIGURATION: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(
            Language.ENGLISH,
            Language.ARABIC,
        ),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.E_VOUCHER),

        customLabels = mapOf(PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution),
        customPISubTypesMenuLabels = mapOf(PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution),

        distributionPagerElements = listOf(
            DistributionPagerElementScreenType.FOR_DISTRIBUTION,
            DistributionPagerElementScreenType.DISTRIBUTED,
        ),

        customScannedIDCodeProcessing = false,

        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(
                beneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.TEXT,
                identificationKeyboardType = 2,
            ),
            verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
            verifyHouseholdName = VerifyHouseholdName(verifyHouseholdName = false),
            verifyDocumentID = VerifyDocumentID(verifyDocumentID = true),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
            searchByFields = SearchByFields(searchByFields = false),
            compoundFieldSearch = CompoundFieldSearch(compoundFieldSearch = false),
            witness = WitnessConfiguration(witness = false),
            addID = AddIDConfiguration(addID = false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
            cardInformationTemplate = listOf(CardInformation.BOX),
        ),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = listOf(),
            witnessDocumentTypes = listOf(
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.PALESTINE_NATIONAL_ID,
                AddCollectorDocument.JORDANIAN_NATIONAL_ID,
                AddCollectorDocument.PALESTINIAN_TEMPORARY_ID,
                AddCollectorDocument.OTHER_ID)
        ),
    )
}
