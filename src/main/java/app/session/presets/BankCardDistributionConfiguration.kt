package app.session.presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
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

/**
 * Preset for English-only sessions that hand out BANK_CARD and PIN payment instruments.
 */
object BankCardDistributionConfiguration {
    /**
     * Household-name verification is the only identification method enabled. Witness, field
     * search, document checks and manual ID entry are off, and beneficiaryData has no fields or
     * documents. Pre-assigned PI verification uses BOX and SEQUENCE card information. Omitted
     * arguments, such as the household-name display name and attempts, use constructor defaults.
     */
    val CONFIGURATION: ConfigurationModel = ConfigurationModel(
        appLanguages = listOf(Language.ENGLISH),

        nfcScanAvailable = NfcScanAvailable(),
        paymentInstrumentSubTypes = listOf(PaymentInstrumentSubType.BANK_CARD,PaymentInstrumentSubType.PIN),

        identifyPICollector = IdentifyPICollector(
            identifyBeneficiary = BeneficiaryIdentification(),
            verifyByHouseholdId = VerifyHouseholdID(enabled = false),
            verifyByHouseholdName = VerifyHouseholdName(enabled = true),
            verifyByDocumentId = VerifyDocumentID(enabled = false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(enabled = false),
            searchByFields = SearchByFields(enabled = false),
            compoundFieldSearch = CompoundFieldSearch(displayName = null),
            witnessConfiguration = WitnessConfiguration(enabled = false),
            allowsManuallyAddingIdDocuments = AddIDConfiguration(enabled = false),
            shouldRecordCollectorCameraAudio = false,
            showBeneficiaryName = true

        ),

        verifyPreAssignedPI = VerifyPreAssignedPI(
            enabled = true, preAssignedPIRule = "",
            verificationCardInformation = listOf(
                CardInformation.BOX,
                CardInformation.SEQUENCE
            )
        ),

        distributeCard = DistributeCard(scanAvailable = true),

        confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE),

        beneficiaryData = BeneficiaryData(
            fields = listOf(),
            documents = listOf()
        ),
    )
}
