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

/**
 * Distribution configuration preset.
 *
 * - App languages: English & French
 * - Payment instruments: Scope card light
 */
object FrenchDistributionConfiguration {
    /**
     * Enables three identification methods, each with its own attempt count: household name (3,
     * scanned by CAMERA), document ID (1) and field search (2). Field search leaves the full-name
     * scanningType null. Household-ID and multiple-document verification stay off. The witness
     * step is on with remarks saved, manual ID-document entry is allowed, and the collector ID
     * number, PI reference and beneficiary name are all shown. Pre-assigned PI verification checks
     * the PIN code and uses BOX card information, and confirmation remarks get a timestamp. Any
     * parameter not named here takes its constructor default, so changing a default in the session
     * model also changes this preset.
     */
    val CONFIGURATION: ConfigurationModel = ConfigurationModel(
        appLanguages = listOf(Language.ENGLISH, Language.FRENCH),

        nfcScanAvailable = NfcScanAvailable(),
        paymentInstrumentSubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD_LIGHT
        ),

        identifyPICollector = IdentifyPICollector(
            identifyBeneficiary = BeneficiaryIdentification(),
            verifyByHouseholdId = VerifyHouseholdID(
                enabled = false
            ),
            verifyByHouseholdName = VerifyHouseholdName(
                enabled = true,
                displayName = R.string.household_name,
                description = R.string.search_by_household_name,
                attempts = 3,
                householdNameScanningType = BeneficiaryIdentificationScanningType.CAMERA
            ),
            verifyByDocumentId = VerifyDocumentID(
                enabled = true,
                attempts = 1
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                enabled = false
            ),
            searchByFields = SearchByFields(
                enabled = true,
                displayName = R.string.search_by_name,
                attempts = 2,
                searchByFullBeneficiaryName = SearchByBeneficiaryName(
                    scanningType = null
                )
            ),

            compoundFieldSearch = CompoundFieldSearch(
                displayName = null
            ),
            witnessConfiguration = WitnessConfiguration(
                enabled = true,
                attempts = 1,
                shouldSaveRemarks = true
            ),
            allowsManuallyAddingIdDocuments = AddIDConfiguration(enabled = true),
            shouldRecordCollectorCameraAudio = false,
            showCollectorIDNumber = true,
            showPIReference = true,
            showBeneficiaryName = true,
            searchByField = NameSearchDisplayHouseholdType.HOUSEHOLD_NAME
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            enabled = true,
            verifyPIPinCode = true,
            preAssignedPIRule = "",
            verificationCardInformation = listOf(CardInformation.BOX)
        ),
        distributeCard = DistributeCard(true),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
            addTimestampToRemarks = true
        ),
        beneficiaryData = BeneficiaryData(
            fields = listOf(),
            documents = listOf(
                AddCollectorDocument.BIRTH_CERTIFICATE,
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.DRIVING_LICENSE,
                AddCollectorDocument.VOTE_CARD,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.FAMILY_RECORD_BOOK,
                AddCollectorDocument.UNHCR_CARD
            )
        )
    )
}
