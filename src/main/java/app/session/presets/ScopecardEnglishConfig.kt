package app.session.presets

import pl.velvenix.domain.common.types.ItemType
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
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * Scopecard distribution, English only, with personal ID confirmation,
 * a persisted pager position and the for-distribution and distributed screens.
 */
object ScopecardEnglishConfig {
  /**
   * Built once, on first access to this object, and shared by every reader; omitted
   * ConfigurationModel parameters take their defaults. Unlike FullEnglishFrenchConfig, it names
   * useNewSendAndReceiveEndpoints, itemType and distributionPagerElements, and it leaves every
   * identification extra off: no OCR, no multiple-document or phone-number search, no witness
   * wizard and no adding IDs. VerifyPreAssignedPI gets only its flag, so beneficiaryIdentifierField and
   * cardInformationTemplate come from defaults. Confirmation is given only a template, so its other
   * two parameters also use defaults here, where FullEnglishFrenchConfig passes true for both. The
   * document list is FullEnglishFrenchConfig's first five entries, in the same order.
   */
  val configuration = ConfigurationModel(
    useNewSendAndReceiveEndpoints = true,
    itemType = ItemType.SCOPECARD,
    supportedLanguages = listOf(Language.ENGLISH),
    nfcScanAvailable = NfcScanAvailable(
      distributeNfcScanAvailable = true,
      verificationNfcScanAvailable = true,
      defaultScannerViewType = ScannerViewType.NFC
    ),
    availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
    distributionPagerElements = listOf(
      DistributionPagerElementScreenType.FOR_DISTRIBUTION,
      DistributionPagerElementScreenType.DISTRIBUTED
    ),
    customScannedIDCodeProcessing = false,
    identifyPICollector = IdentifyPICollector(
      beneficiaryIdentification = BeneficiaryIdentification(),
      verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
      verifyHouseholdName = VerifyHouseholdName(false),
      verifyDocumentID = VerifyDocumentID(verifyDocumentID = false),
      verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
      searchByFields = SearchByFields(
        searchByFields = false
      ),
      compoundFieldSearch = CompoundFieldSearch(false),
      witness = WitnessConfiguration(
        witness = false
      ),
      addID = AddIDConfiguration(addID = false),
      showAdditionalCollectorInfo = false,
      showCardInformationTemplate = true
    ),
    verifyPreAssignedPI = VerifyPreAssignedPI(
      verifyPreAssignedPI = true
    ),
    distributeCard = DistributeCard(requireBeneficiaryId = true),
    confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
    beneficiaryData = BeneficiaryData(
      emptyList(),
      witnessDocumentTypes = listOf(
        AddCollectorDocument.BIRTH_CERTIFICATE,
        AddCollectorDocument.NATIONAL_ID,
        AddCollectorDocument.VOTE_CARD,
        AddCollectorDocument.PASSPORT,
        AddCollectorDocument.UNHCR_CARD
      )
    )
  )
}
