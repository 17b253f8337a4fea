/*
 * Defines the SIM card preset: English only, NFC left at NfcScanAvailable defaults, pre-assigned
 * instrument verification off, and the household name confirmation template. It is the single
 * preset in this set that switches verifyHouseholdName on and uses HOUSEHOLD_NAME_TEMPLATE,
 * pairing the household name check with the matching confirmation template instead of the personal
 * ID template used by the Sodexo and most ScopeCard presets.
 */
package app.session.presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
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
 * As a Kotlin object, the configuration is created once, when the object is first accessed, and
 * then shared. Its arguments match ScopeCardNoPreAssignedConfiguration except for the payment
 * subtype, the NFC flags, the identification input, the household name check and the confirmation
 * template. In both, the beneficiary ID is required at distribution and the card information
 * template is shown.
 */
object SimCardConfiguration {
    /**
     * The personal ID is entered as TEXT with identificationKeyboardType = 1, so a single character already meets
     * the length minimum. Every other preset leaves BeneficiaryIdentification at its defaults.
     * Distribution search is limited to the list filtered by beneficiary location.
     */
    val configuration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SIMCARD),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(
                beneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.TEXT,
                identificationKeyboardType = 1
            ),
            verifyHouseholdID = VerifyHouseholdID(false),
            verifyHouseholdName = VerifyHouseholdName(verifyHouseholdName = true),
            verifyDocumentID = VerifyDocumentID(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
            searchByFields = SearchByFields(false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witness = WitnessConfiguration(false),
            addID = AddIDConfiguration(false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = false),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE),
        beneficiaryData = BeneficiaryData(fieldsForAddingNewCollector = emptyList(), witnessDocumentTypes = emptyList()),
    )
}
