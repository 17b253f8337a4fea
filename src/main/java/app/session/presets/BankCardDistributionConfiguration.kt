/*
 * Defines the distribution preset for BANK_CARD and PIN payment instruments with an English-only
 * interface. Collectors are checked through household name verification and through pre-assigned
 * PI verification that uses BOX and SEQUENCE card information. All other verification, search,
 * witness and add-ID options are false. Parameters left out of the ConfigurationModel call fall
 * back to that class's defaults.
 */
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
 * Being a Kotlin object, it is created on first access and every reader of CONFIGURATION shares
 * that one instance.
 */
object BankCardDistributionConfiguration {
    /**
     * Unlike the Arabic IDM preset, BeneficiaryIdentification is built with no arguments and
     * cardInformationShowFullNumber is not passed, so both follow the defaults of their classes.
     * The witness document list and the new-collector field list are both empty, alongside the
     * witness and addID switches set to false. The confirmation uses the household name template,
     * and requireBeneficiaryId is true.
     */
    val CONFIGURATION: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),

        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.BANK_CARD,PaymentInstrumentSubType.PIN),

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

        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true, beneficiaryIdentifierField = "",
            cardInformationTemplate = listOf(
                CardInformation.BOX,
                CardInformation.SEQUENCE
            )
        ),

        distributeCard = DistributeCard(requireBeneficiaryId = true),

        confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE),

        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = listOf(),
            witnessDocumentTypes = listOf()
        ),
    )
}
