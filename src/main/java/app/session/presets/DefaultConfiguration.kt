/*
 * Supplies one preset ConfigurationModel for the session, held in a singleton object so every
 * reader gets the same instance. The value is built once, when the object is first accessed, from
 * nested configuration records that each switch one part of the flow on or off. Inside the
 * collector setup, the compound field search, witness, add-ID and card-information template
 * switches are all off as well.
 */
package app.session.presets

import pl.velvenix.wfppit.cbt.R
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

/**
 * Outside the collector setup, the preset offers English and Arabic, does not use the new
 * send-and-receive endpoints, syncs only the selected subtype and has no custom processing of
 * scanned ID codes. Pre-assigned PI verification is off, cards can be distributed without a
 * beneficiary ID, confirmation uses the household-ID template, beneficiary data starts from two
 * empty lists, extended support-box PI-details errors are on, and
 * returnCardsPrefilledOfficeSpinner is false. A change to any flag here reaches every reader of
 * defaultConfiguration.
 */
object DefaultConfiguration {

    /**
     * IDs are taken as typed text with a nine-digit regex. Of the verification steps, only
     * household ID is on. Both label maps point DISBURSEMENT at the same string; keep them keyed
     * by the same subtypes as availablePISubTypes. The error message duration is 5000.
     * The pager shows two tabs, "for distribution" before "distributed".
     */
    val defaultConfiguration = ConfigurationModel(
            useNewSendAndReceiveEndpoints = false,
            supportedLanguages = listOf(Language.ENGLISH, Language.ARABIC),
            nfcScanAvailable = NfcScanAvailable(),
            availablePISubTypes = listOf(PaymentInstrumentSubType.DISBURSEMENT),
            customLabels = mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution),
            customPISubTypesMenuLabels = mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution
            ),
            syncOnlySelectedSubType = true,
            customScannedIDCodeProcessing = false,
            identifyPICollector = IdentifyPICollector(
                    BeneficiaryIdentification(BeneficiaryIdentificationScanningType.TEXT, manualIdentificationRegex = "[0-9]{9}"),
                    VerifyHouseholdID(true),
                    VerifyHouseholdName(false),
                    VerifyDocumentID(false),
                    VerifyByMultipleDocuments(false),
                    SearchByFields(false),
                    compoundFieldSearch = CompoundFieldSearch(false),
                    witness = WitnessConfiguration(false),
                    addID = AddIDConfiguration(false),
                    showCardInformationTemplate = false
            ),
            verifyPreAssignedPI = VerifyPreAssignedPI(false),
            distributeCard = DistributeCard(requireBeneficiaryId = false),
            confirmation = Confirmation(CollectorTemplate.HOUSEHOLD_ID_TEMPLATE),
            beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
            supportBoxPiDetailsExtendedErrors = true,
            errorMessagesDuration = 5000,
            returnCardsPrefilledOfficeSpinner = false,
            distributionPagerElements = listOf(
                    DistributionPagerElementScreenType.FOR_DISTRIBUTION,
                    DistributionPagerElementScreenType.DISTRIBUTED)
    )
}
