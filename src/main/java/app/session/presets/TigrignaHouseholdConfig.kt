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
 * Tigrigna + English, household ID identification, disbursement payment instrument only.
 * Temp distribution enabled.
 */
object TigrignaHouseholdConfig {
  /**
   * Built once, on first access, and shared by every reader. Only DISBURSEMENT is enabled, yet
   * both name maps also carry SCOPECARD_LIGHT and TOKEN. The two maps are identical in
   * TigrignaScopecardLightConfig and TigrignaTokenConfig, so a wording change has to be repeated
   * in all three files. SCOPECARD_LIGHT maps to R.string.ration_cards in both maps. QR scanning
   * for household ID lookup is on here and in the Scopecard Light preset, and off in the Token
   * one. Among these presets, errorMessagesDuration only appears alongside
   * supportBoxPiDetailsExtendedErrors = true.
   */
  val configuration = ConfigurationModel(
    supportedLanguages = listOf(Language.ENGLISH, Language.TIGRIGNA),
    nfcScanAvailable = NfcScanAvailable(),
    availablePISubTypes = listOf(PaymentInstrumentSubType.DISBURSEMENT),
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
        verifyHouseholdID = true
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
