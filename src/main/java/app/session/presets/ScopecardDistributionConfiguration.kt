/*
 * Defines the SCOPECARD distribution preset with an English-only interface. It passes arguments to
 * NfcScanAvailable, turning on NFC scanning for distribution with CAMERA as the default scanner
 * view. The bank card, Arabic IDM, e-voucher and French presets all call NfcScanAvailable() with
 * no arguments. Household name verification is the only collector check enabled.
 */
package app.session.presets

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
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * As a Kotlin object, the preset is initialised on first access and every reader of CONFIGURATION
 * shares the same instance.
 */
object ScopecardDistributionConfiguration {
    /**
     * Pre-assigned PI verification is off and only its on/off flag is passed, so no card
     * information template or identifier field is supplied and the class defaults stand.
     * showCardInformationTemplate is still true, and the confirmation uses the household name
     * template. distributeCard requires a beneficiary ID, and both beneficiaryData lists are
     * empty, alongside witness and addID set to false.
     */
    val CONFIGURATION: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),

        nfcScanAvailable = NfcScanAvailable(distributeNfcScanAvailable = true,
            defaultScannerViewType = ScannerViewType.CAMERA),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),

        customScannedIDCodeProcessing = false,

        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
            verifyHouseholdName = VerifyHouseholdName(verifyHouseholdName = true),
            verifyDocumentID = VerifyDocumentID(verifyDocumentID = false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
            searchByFields = SearchByFields(searchByFields = false),
            compoundFieldSearch = CompoundFieldSearch(compoundFieldSearch = false),
            witness = WitnessConfiguration(witness = false),
            addID = AddIDConfiguration(addID = false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true

        ),

        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = false),

        distributeCard = DistributeCard(requireBeneficiaryId = true),

        confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE),

        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = listOf(),
            witnessDocumentTypes = listOf()
        ),
    )
}
