/*
 * Holds a fixed ConfigurationModel preset for ScopeCard instruments whose confirmation uses the
 * household ID template. Among the presets in this set, it is the only one that turns off
 * showCardInformationTemplate and requireBeneficiaryId, supplies its own cardInformationTemplate
 * and sets supportBoxPiDetailsExtendedErrors. The rest of its identification block keeps every
 * verification and search switch off.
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
 * As a Kotlin object, its configuration is built once, on first access, and the same instance is
 * then returned to every caller.
 */
object HouseholdIdConfiguration {
    /**
     * Pre-assigned instrument verification is on, beneficiaryIdentifierField is passed as an empty
     * string, and the card details listed are household ID, batch and box, in that order.
     * Arguments not named here, such as useNewSendAndReceiveEndpoints and itemType, keep
     * ConfigurationModel's own defaults.
     */
    val configuration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
        syncOnlySelectedSubType = true,
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(false),
            verifyHouseholdName = VerifyHouseholdName(verifyHouseholdName = false),
            verifyDocumentID = VerifyDocumentID(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
            searchByFields = SearchByFields(false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witness = WitnessConfiguration(false),
            addID = AddIDConfiguration(false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = false,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            verifyPreAssignedPI = true,
            beneficiaryIdentifierField = "",
            cardInformationTemplate = listOf(CardInformation.HOUSEHOLD_ID, CardInformation.BATCH, CardInformation.BOX)
        ),
        distributeCard = DistributeCard(requireBeneficiaryId = false),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(fieldsForAddingNewCollector = emptyList(), witnessDocumentTypes = emptyList()),
        supportBoxPiDetailsExtendedErrors = true,
    )
}
