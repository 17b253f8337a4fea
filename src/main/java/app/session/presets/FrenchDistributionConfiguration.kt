/*
 * Defines the SCOPECARD_LIGHT distribution preset for an English and French interface. It turns on
 * more collector checks than the other presets: document ID, field search by beneficiary name,
 * camera-scanned household name, one witness, add-ID, and pre-assigned PI verification with photo
 * matching. The three identification methods carry explicit order values. Pending beneficiary
 * validation and household beneficiary groups are switched on here, while the other presets leave
 * them at their defaults. Parameters not named fall back to the defaults of the model classes.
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
     * Order values are 1 for document ID, 2 for field search and 3 for household name; the
     * disabled methods get no order, so they keep their defaults. The witness block asks for
     * exactly one witness and sets addWitnessIfDocumentAvailable, and witnessDocumentTypes offers
     * seven document types in the listed order. Household name verification takes its labels from
     * R.string.household_name and R.string.search_by_household_name. Field search is labelled
     * R.string.search_by_name with beneficiary name search on, and name search uses the
     * HOUSEHOLD_NAME display type. Confirmation uses PERSONAL_ID_TEMPLATE and also sets
     * showScopecardNumber.
     */
    val CONFIGURATION: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),

        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD_LIGHT
        ),

        customScannedIDCodeProcessing = false,

        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(
                verifyHouseholdID = false
            ),
            verifyHouseholdName = VerifyHouseholdName(
                verifyHouseholdName = true,
                householdNameLabel = R.string.household_name,
                householdNameTileLabel = R.string.search_by_household_name,
                order = 3,
                scanningType = BeneficiaryIdentificationScanningType.CAMERA
            ),
            verifyDocumentID = VerifyDocumentID(
                verifyDocumentID = true,
                order = 1
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                verifyByMultipleDocuments = false
            ),
            searchByFields = SearchByFields(
                searchByFields = true,
                searchByFieldsLabel = R.string.search_by_name,
                order = 2,
                searchByBeneficiaryName = SearchByBeneficiaryName(
                    searchByBeneficiaryName = true
                )
            ),

            compoundFieldSearch = CompoundFieldSearch(
                compoundFieldSearch = false
            ),
            witness = WitnessConfiguration(
                witness = true,
                numberOfWitnessesNeeded = 1,
                addWitnessIfDocumentAvailable = true
            ),
            addID = AddIDConfiguration(addID = true),
            showAdditionalCollectorInfo = false,
            allowPendingBeneficiaryValidation = true,
            allowHouseholdBeneficiariesGroup = true,
            showCardInformationTemplate = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_NAME
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
            photoMatch = true,
            beneficiaryIdentifierField = "",
            cardInformationTemplate = listOf(CardInformation.BOX)
        ),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
            showScopecardNumber = true
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = listOf(),
            witnessDocumentTypes = listOf(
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
