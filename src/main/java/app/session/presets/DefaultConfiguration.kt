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
 * Fallback session settings, built once on first access, so every reader gets the same instance.
 */
object DefaultConfiguration {

    /**
     * IDs are taken as typed text with a nine-digit regex. Of the verification steps, only
     * household ID is on. Both label maps point DISBURSEMENT at the same string; keep them keyed
     * by the same subtypes as paymentInstrumentSubtypes. The household roster page size is 5000.
     * The pager shows two tabs, "for distribution" before "distributed".
     */
    val defaultConfiguration = ConfigurationModel(
            isSingleInstrument = false,
            navigateToNfcIfTagDetectedInResume = null,
            languages = listOf(Language.ENGLISH, Language.ARABIC),
            nfcScanAvailable = NfcScanAvailable(),
            trackingConsentLabels = null,
            paymentInstrumentSubtypes = listOf(PaymentInstrumentSubType.DISBURSEMENT),
            paymentInstrumentSubTypesLabels = mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution),
            paymentInstrumentSubTypesMenuLabels = mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution
            ),
            isQuickDistributionOnResume = true,
            isQuickDistributionFromSlideInActionOnResume = false,
            identifyPICollector = IdentifyPICollector(
                    BeneficiaryIdentification(BeneficiaryIdentificationScanningType.TEXT, regex = "[0-9]{9}"),
                    VerifyHouseholdID(true),
                    VerifyHouseholdName(false),
                    VerifyDocumentID(false),
                    VerifyByMultipleDocuments(false),
                    SearchByFields(false),
                    CompoundFieldSearch(null),
                    WitnessConfiguration(false),
                    AddIDConfiguration(false),
                    false
            ),
            verifyPreAssignedPI = VerifyPreAssignedPI(false),
            distributeCard = DistributeCard(false),
            confirmation = Confirmation(CollectorTemplate.HOUSEHOLD_ID_TEMPLATE),
            beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
            subtypeIndependentBeneficiaryDetailsList = true,
            householdRosterPageSize = 5000,
            showBeneficiaryDocumentOnMainScreen = false,
            distributionPagerElements = listOf(
                    DistributionPagerElementScreenType.FOR_DISTRIBUTION,
                    DistributionPagerElementScreenType.DISTRIBUTED)
    )
}
