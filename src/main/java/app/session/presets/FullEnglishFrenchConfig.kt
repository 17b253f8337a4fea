package app.session.presets

import pl.velvenix.wfppit.cbt.R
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
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByBeneficiaryName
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
 * English + French with extended collector identification (search by name,
 * search by household name or ID, witness registration, adding IDs).
 */
object FullEnglishFrenchConfig {
  /**
   * Built once, on first access to FullEnglishFrenchConfig, and every reader gets this same
   * instance. Any ConfigurationModel parameter not named here takes its declared default. Several
   * arguments are positional and bind by place, not by name: the false after id in
   * SearchByBeneficiaryName fills its second parameter, the two trues after template in
   * Confirmation fill its second and third, and the lone argument of VerifyHouseholdName and the
   * first of BeneficiaryData fill their first. Reordering those constructors' parameters would
   * silently move these values. Of the presets here, only this one turns on OCR for document IDs,
   * multiple-document search, phone-number search, the witness registration wizard, adding IDs,
   * allowPendingBeneficiaryValidation and allowHouseholdBeneficiariesGroup. Only this one lists RATION_CARD and
   * ROUTING_SLIP_QR_CODE.
   */
  val configuration = ConfigurationModel(
    supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
    nfcScanAvailable = NfcScanAvailable(
      distributeNfcScanAvailable = true,
      verificationNfcScanAvailable = true,
      defaultScannerViewType = ScannerViewType.NFC
    ),
    availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
    syncOnlySelectedSubType = true,
    customScannedIDCodeProcessing = false,
    identifyPICollector = IdentifyPICollector(
      beneficiaryIdentification = BeneficiaryIdentification(),
      verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
      verifyHouseholdName = VerifyHouseholdName(false),
      verifyDocumentID = VerifyDocumentID(verifyDocumentID = true),
      verifyByMultipleDocuments = VerifyByMultipleDocuments(
        verifyByMultipleDocuments = true,
        multipleDocumentsLabel = R.string.household_name_household_id_search
      ),
      searchByFields = SearchByFields(
        searchByFields = true,
        searchByBeneficiaryName = SearchByBeneficiaryName(
          searchByNameLabel = R.string.search_by_name,
          searchByBeneficiaryName = true
        )
      ),
      compoundFieldSearch = CompoundFieldSearch(false),
      witness = WitnessConfiguration(
        witness = true,
        numberOfWitnessesNeeded = 1
      ),
      addID = AddIDConfiguration(addID = true),
      showAdditionalCollectorInfo = false,
      allowPendingBeneficiaryValidation = true,
      allowHouseholdBeneficiariesGroup = true,
      showCardInformationTemplate = true,
      nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_ID
    ),
    verifyPreAssignedPI = VerifyPreAssignedPI(
      verifyPreAssignedPI = true,
      beneficiaryIdentifierField = "",
      cardInformationTemplate = listOf(CardInformation.BOX)
    ),
    distributeCard = DistributeCard(requireBeneficiaryId = true),
    confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE, true, true),
    beneficiaryData = BeneficiaryData(
      emptyList(),
      witnessDocumentTypes = listOf(
        AddCollectorDocument.BIRTH_CERTIFICATE,
        AddCollectorDocument.NATIONAL_ID,
        AddCollectorDocument.VOTE_CARD,
        AddCollectorDocument.PASSPORT,
        AddCollectorDocument.UNHCR_CARD,
        AddCollectorDocument.RATION_CARD,
        AddCollectorDocument.ROUTING_SLIP_QR_CODE
      )
    )
  )
}
