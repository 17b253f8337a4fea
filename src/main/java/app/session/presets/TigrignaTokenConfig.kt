package app.session.presets

import pl.velvenix.wfppit.cbt.R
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

/**
 * Tigrigna + English household ID config with only the Token payment instrument.
 * Temp distribution enabled.
 */
object TigrignaTokenConfig {
  /**
   * Built once, on first access, and shared by every reader. It has the same settings as
   * TigrignaHouseholdConfig with two differences: TOKEN is the only enabled subtype, and household
   * ID lookup has verifyHouseholdID set to false. The name maps keep entries for all three subtypes, with
   * TOKEN mapped to R.string.tokens for its name and to R.string.qr_token_tracking for pickup.
   * Temp distribution is on, with the same errorMessagesDuration of 5000 as the other
   * Tigrigna presets, so changing that value means updating each of the three files.
   */
  val configuration = ConfigurationModel(
    supportedLanguages = listOf(Language.ENGLISH, Language.TIGRIGNA),
    nfcScanAvailable = NfcScanAvailable(),
    availablePISubTypes = listOf(PaymentInstrumentSubType.TOKEN),
    customLabels = mapOf(
      PaymentInstrumentSubType.DISBURSEMENT to R.string.food,
      PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
      PaymentInstrumentSubType.TOKEN to R.string.tokens
    ),
    customPISubTypesMenuLabels = mapOf(
      PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution,
      PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
      PaymentInstrumentSubType.TOKEN to R.string.qr_token_tracking
    ),
    syncOnlySelectedSubType = true,
    customScannedIDCodeProcessing = false,
    identifyPICollector = IdentifyPICollector(
      beneficiaryIdentification = BeneficiaryIdentification(),
      verifyHouseholdID = VerifyHouseholdID(
        verifyHouseholdID = false
      ),
      verifyHouseholdName = VerifyHouseholdName(false),
      verifyDocumentID = VerifyDocumentID(verifyDocumentID = false),
      verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
      searchByFields = SearchByFields(searchByFields = false),
      compoundFieldSearch = CompoundFieldSearch(false),
      witness = WitnessConfiguration(witness = false),
      addID = AddIDConfiguration(addID = false),
      showAdditionalCollectorInfo = false,
      showCardInformationTemplate = false
    ),
    verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = false),
    distributeCard = DistributeCard(requireBeneficiaryId = false),
    confirmation = Confirmation(collectorTemplate = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE),
    beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
    supportBoxPiDetailsExtendedErrors = true,
    errorMessagesDuration = 5000
  )
}
