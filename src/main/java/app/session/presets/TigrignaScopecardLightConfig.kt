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
 * Tigrigna + English household ID config with Scopecard Light only,
 * showing the for-distribution and distributed screens.
 */
object TigrignaScopecardLightConfig {
  /**
   * Built once, on first access, and shared by every reader. This matches TigrignaHouseholdConfig
   * except for two settings: SCOPECARD_LIGHT is the only enabled subtype, and
   * distributionPagerElements names FOR_DISTRIBUTION and DISTRIBUTED. Edits meant for every
   * Tigrigna preset must therefore be made in each file. Both name maps still list DISBURSEMENT
   * and TOKEN. R.string.ration_cards serves as both the name and the pickup string for
   * SCOPECARD_LIGHT. Household ID lookup allows QR scanning, while document OCR, phone search, the
   * witness wizard and adding IDs stay off. Pre-assigned PI verification and the protection cliff
   * are disabled.
   */
  val configuration = ConfigurationModel(
    supportedLanguages = listOf(Language.ENGLISH, Language.TIGRIGNA),
    nfcScanAvailable = NfcScanAvailable(),
    availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD_LIGHT),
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
    distributionPagerElements = listOf(
      DistributionPagerElementScreenType.FOR_DISTRIBUTION,
      DistributionPagerElementScreenType.DISTRIBUTED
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
