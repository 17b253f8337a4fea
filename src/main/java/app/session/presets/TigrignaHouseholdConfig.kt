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
   * one. Among these presets, tempDistributionMaxPerHousehold only appears alongside
   * useTempDistribution = true.
   */
  val configuration = ConfigurationModel(
    list = listOf(Language.ENGLISH, Language.TIGRIGNA),
    nfcScanAvailable = NfcScanAvailable(),
    paymentInstrumentSubtypes = listOf(PaymentInstrumentSubType.DISBURSEMENT),
    paymentInstrumentSubtypeNamesMap = mapOf(
      PaymentInstrumentSubType.DISBURSEMENT to R.string.food,
      PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
      PaymentInstrumentSubType.TOKEN to R.string.tokens
    ),
    pickupPaymentInstrumentSubtypeString = mapOf(
      PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution,
      PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
      PaymentInstrumentSubType.TOKEN to R.string.qr_token_tracking
    ),
    multiSelectDistribution = true,
    showCollectorPhoto = false,
    identifyPICollector = IdentifyPICollector(
      beneficiaryIdentification = BeneficiaryIdentification(),
      findHouseholdById = VerifyHouseholdID(
        canScanQr = true
      ),
      searchForHouseholdByHouseholdName = VerifyHouseholdName(false),
      documentIds = VerifyDocumentID(hasOCR = false),
      multipleDocuments = VerifyByMultipleDocuments(enable = false),
      familyMembersSearch = SearchByFields(enablePhoneNumberSearch = false),
      compoundFieldSearch = CompoundFieldSearch(null),
      witnessConfiguration = WitnessConfiguration(enableWitnessRegistrationWizard = false),
      addIdConfiguration = AddIDConfiguration(enableAddId = false),
      enableWitnessRegistrationOption = false,
      affectedByWH2019 = false
    ),
    verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = false),
    distributeCard = DistributeCard(displayProtectionCliff = false),
    confirmation = Confirmation(template = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE),
    beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
    useTempDistribution = true,
    tempDistributionMaxPerHousehold = 5000
  )
}
