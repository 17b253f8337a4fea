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

/**
 * English-only Scopecard config with mostly default settings.
 */
object MinimalEnglishConfig {
  /**
   * Built once, on first access, and shared by every reader. Only languages, NFC settings,
   * subtype, collector photo and the identification, verification, card, confirmation and
   * beneficiary sections are named. Every other ConfigurationModel parameter, such as
   * syncOnlySelectedSubType and useNewSendAndReceiveEndpoints, takes its default. NfcScanAvailable() is
   * used with no arguments, unlike the two Scopecard presets that set credentials and scanner
   * view. All identification extras are off, while pre-assigned PI verification and the protection
   * cliff are on.
   */
  val configuration = ConfigurationModel(
    supportedLanguages = listOf(Language.ENGLISH),
    nfcScanAvailable = NfcScanAvailable(),
    availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
    customScannedIDCodeProcessing = false,
    identifyPICollector = IdentifyPICollector(
      beneficiaryIdentification = BeneficiaryIdentification(),
      verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
      verifyHouseholdName = VerifyHouseholdName(false),
      verifyDocumentID = VerifyDocumentID(verifyDocumentID = false),
      verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
      searchByFields = SearchByFields(searchByFields = false),
      compoundFieldSearch = CompoundFieldSearch(false),
      witness = WitnessConfiguration(witness = false),
      addID = AddIDConfiguration(addID = false),
      showAdditionalCollectorInfo = false,
      showCardInformationTemplate = true
    ),
    verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = true),
    distributeCard = DistributeCard(requireBeneficiaryId = true),
    confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
    beneficiaryData = BeneficiaryData(emptyList(), emptyList())
  )
}
