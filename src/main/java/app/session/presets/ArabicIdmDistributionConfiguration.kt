/*
 * Builds one fixed ConfigurationModel preset for distributing IDM and IDM_PIN payment instruments
 * with an English and Arabic interface. The beneficiary ID is read through camera scanning.
 * Pre-assigned PI verification is the only collector check turned on, because every other
 * verification, search, witness and add-ID switch is set to false. Any ConfigurationModel
 * parameter not named in the constructor call keeps the default declared by its class, so adding a
 * switch here overrides that default for this preset only.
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
 * As a Kotlin object, this holder is initialised by the JVM on first access and exists once per
 * class loader, so every reader of CONFIGURATION gets the same instance.
 */
object ArabicIdmDistributionConfiguration {

    /**
     * Compared with the bank card preset, this one adds Arabic and sets camera scanning for the
     * beneficiary. Its second card information entry is REFERENCE_NUMBER instead of SEQUENCE, and
     * it also sets cardInformationShowFullNumber to true. The confirmation uses the household name
     * template and distributeCard requires a beneficiary ID. In beneficiaryData,
     * fieldsForAddingNewCollector stays empty while witnessDocumentTypes lists 17 document types.
     * listOf keeps insertion order, so reordering these entries changes the sequence the model
     * receives.
     */
    val CONFIGURATION: ConfigurationModel = ConfigurationModel(
            supportedLanguages = listOf(
                Language.ENGLISH,
                Language.ARABIC,
            ),
            nfcScanAvailable = NfcScanAvailable(),
            availablePISubTypes = listOf(
                PaymentInstrumentSubType.IDM,
                PaymentInstrumentSubType.IDM_PIN
            ),
            customScannedIDCodeProcessing = false,
            identifyPICollector = IdentifyPICollector(
                beneficiaryIdentification = BeneficiaryIdentification(
                    beneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.CAMERA,
                ),
                verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
                verifyHouseholdName = VerifyHouseholdName(verifyHouseholdName = false, householdNameLabel = R.string.household_id),
                verifyDocumentID = VerifyDocumentID(verifyDocumentID = false),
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
                beneficiaryIdentifierField = "",
                cardInformationTemplate = listOf(
                    CardInformation.BOX,
                    CardInformation.REFERENCE_NUMBER
                ),
                cardInformationShowFullNumber = true,
            ),
            distributeCard = DistributeCard(requireBeneficiaryId = true),
            confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE),
            beneficiaryData = BeneficiaryData(
                fieldsForAddingNewCollector = listOf(),
                witnessDocumentTypes = listOf(
                    AddCollectorDocument.NATIONAL_ID,
                    AddCollectorDocument.PASSPORT,
                    AddCollectorDocument.DRIVING_LICENSE,
                    AddCollectorDocument.LOCAL_COUNCIL,
                    AddCollectorDocument.LOCAL_ID,
                    AddCollectorDocument.MARRIAGE_CONTRACT,
                    AddCollectorDocument.PWD_CARD,
                    AddCollectorDocument.SSG_CIVIL_REGISTRATION_DOCUMENT,
                    AddCollectorDocument.LOCAL_ADMINISTRATION_DOCUMENT,
                    AddCollectorDocument.TURKISH_KIMLIK_ID,
                    AddCollectorDocument.FAMILY_BOOKLET,
                    AddCollectorDocument.OLD_NATIONAL_ID,
                    AddCollectorDocument.IRAQI_NATIONAL_ID,
                    AddCollectorDocument.IRAQI_PASSPORT,
                    AddCollectorDocument.COURT_MARRIAGE_CONTRACT,
                    AddCollectorDocument.UNOFFICIAL_MARRIAGE_CONTRACT,
                    AddCollectorDocument.GOS_CIVIL_REGISTRATION_DOCUMENT,
                )
            ),
        )
}
