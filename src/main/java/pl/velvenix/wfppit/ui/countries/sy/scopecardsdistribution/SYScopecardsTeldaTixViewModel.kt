/*
 * Handles codes scanned or typed during a scope-card distribution and turns them into state
 * changes, navigation and sounds. processCode tidies the code, sets a display label, then sends it
 * to the card or document handler based on the current scan type. A document carries either a
 * personal id, which is looked up among the loaded beneficiaries, or a household name, which is
 * matched against those beneficiaries. Either path may end in continueBeneficiaryValidation, which
 * stores selectedHouseholdId. processCardScan later compares a card's household with that id, so
 * the document step normally comes before the card step. All state is held in the inherited
 * `value` and replaced by copies.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import org.slf4j.LoggerFactory
import extensions.showSnackbar
import pl.velvenix.wfppit.mvvm.launchInScope
import extensions.matchesAcceptableType
import kotlinx.coroutines.delay
import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD as GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD as GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

/**
 * Some dependencies are kept as properties for the scan handlers; the others are only passed on to
 * the base view model.
 */
class SYScopecardsTeldaTixViewModel(
  val getPIByHouseholdId: GetPIByHouseholdId,
  val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
  val getBeneficiariesByHouseholdId : GetBeneficiariesByHouseholdId,
  val getSupportedSubTypes: PaymentSubTypeProvider,
  distribute: Distribute,
  getBeneficiaries: GetBeneficiaries,
  sessionReader: UserSessionReader,
  val documentHelper : DocumentHelper,
  val configuration: CountrySessionConfig,
  soundResources: FeedbackPlayer,
  stringResources: StringProvider,
) : BaseSYScopecardsTeldaTixViewModel(
  distribute,
  getBeneficiaries,
  configuration,
  soundResources = soundResources,
  stringResources = stringResources
){

  private val logger = LoggerFactory.getLogger(javaClass)

  init {
    // Copies the session's flow type into the state once, when the view model is created.
    launchLoadingSingular {
      this@SYScopecardsTeldaTixViewModel.value = this@SYScopecardsTeldaTixViewModel.value.copy(
        flowType = sessionReader.flow
      )
    }
  }

  /*
    If a card is scanned, its payment instrument is fetched and checked
    against the selected household.
   */
  private suspend fun processCardScan(cardId: String, scannerViewType: ScannerViewType) {
    // The result may be null when no instrument matches the barcode; every check below allows for
    // that.
    val cardPaymentInstrument = getForDistributionPIByBarcode(cardId, PaymentInstrumentType.CARD, scannerViewType)

    // A found card whose subtype is not among the supported ones gets the same message as a
    // missing card, and the state is left unchanged.
    if (cardPaymentInstrument != null && !cardPaymentInstrument.matchesAcceptableType(getSupportedSubTypes.getSubTypes())){
      return showMessage(R.string.no_payment_instrument_in_db)
    }
    // A replaced card is treated as absent. When the lookup returned null, the safe call gives
    // null, so this check does not stop the flow.
    if(cardPaymentInstrument?.currentStatus == PaymentInstrumentStatus.REPLACED.code){
      return showMessage(R.string.no_payment_instrument_in_db)
    }
    // Puts CARD_SCANNED at the front of the scan history. If the history is null it stays null.
    val scanStatus = value.scannedElements?.let { listOf(ScanStatus.CARD_SCANNED) + it }

    // Check if the card belongs to the selected household
    val nameAndIdAreTheSame = cardPaymentInstrument?.householdId?.let { householdName ->
      value.selectedHouseholdId?.let { it == householdName } == true
    } == true

    // True when pre-assigned verification is turned off in the country configuration; then any
    // found, accepted card passes without the household comparison.
    val validateCard = !configuration.configuration.verifyPreAssignedPI.verifyPreAssignedPI

    // If card exist in list and id match
    if (cardPaymentInstrument != null && (nameAndIdAreTheSame || validateCard)) {
      // Records the card as matched, plays the success sound and moves the flow one step forward.
      value = value.withCardNumber(cardId).withCardMatched(true).withCardPaymentInstrument(cardPaymentInstrument).withScannedElements(scanStatus)
      soundResources.playSuccess()
      passport.goNext()

      // If card does not exist in database or id is not the same
    } else {
      // Keeps the scanned number so it can be shown, but clears the instrument and marks the card
      // as unmatched.
      value = value.withCardNumber(cardId).withCardMatched(false).withCardPaymentInstrument(null).withScannedElements(scanStatus).withResume(false)
      showMessage(R.string.no_payment_instrument_in_db)
    }
  }

  /*
    When a document is scanned, a household name is matched against the
    beneficiaries and a personal id is validated.
   */
  private suspend fun processDocumentScan(scannedData: String, parsedDoc: Document?) {
    // A document that could not be parsed ends the handling silently, with no message.
    if(parsedDoc == null) {
      return
    }

    // Update value by default
    val scannedElements = value.scannedElements?.let { (listOf(ScanStatus.BENEFICIARY_SCANNED) + it) }
    // The document and scan history are stored before validation, so a rejected document still
    // appears in the state.
    value = value.withDocument(parsedDoc).withScannedElements(scannedElements)

    // The raw scanned text goes into the document here; the blank check and the type branches
    // below read it back through parsedDoc.value.
    parsedDoc.updateValue(scannedData)

    // Validate if data is present
    if(parsedDoc.value.isBlank()){
      showMessage(R.string.document_id_cannot_be_empty)
      value = value.withResume(false)
      return
    }
    // Document types other than these two strings are stored but cause nothing more.
    when(parsedDoc.type){
      "HOUSEHOLD_NAME" -> {
        val scannedValue = parsedDoc.value
        // Pending beneficiaries come from an earlier personal-id lookup that matched more than one
        // record. Any of their memberships with this exact name picks that beneficiary.
        if (value.hasPendingVerificationBeneficiaries()) {
          val match = value.pendingVerificationBeneficiaries?.find { b -> b.householdMembership.any { it.householdName == scannedValue } }
          if (match != null) {
            value = value.copy(selectedHouseholdName = scannedValue)
            // selectedHouseholdName must be set first, because continueBeneficiaryValidation uses
            // it to choose among the beneficiary's memberships.
            continueBeneficiaryValidation(match)
          } else {
            showMessage(R.string.id_not_found)
            value = value
              .withResume(false)
              .withScannedCodeLabel(scannedValue)
          }
        } else {
          // With no pending list, only the first membership of the current beneficiary is
          // compared.
          val beneficiaryHouseHoldName = value.beneficiary?.householdMembership?.firstOrNull()?.householdName
          if (scannedValue == beneficiaryHouseHoldName) {
            value = value.copy(selectedHouseholdName = scannedValue)
            // This moves forward without setting selectedHouseholdId.
            passport.goNext()
          } else {
            showMessage(R.string.id_not_found)
            value = value.withResume(false)
                           .withScannedCodeLabel(scannedValue)
          }
        }
      }
      "PERSONAL_ID" -> {
        validateIdNumber(parsedDoc.value)
      }
    }
  }

  /**
   * The code is upper-cased and trimmed, so " ab12 " becomes "AB12". Typed codes (isScanned false)
   * get a null label. With the default barcodeFormat of -1, a camera scan gets the generic item
   * label.
   */
  fun processCode(codeString: String, barcodeFormat: Int = -1, document: Document?, isScanned: Boolean = false, scannerViewType: ScannerViewType = ScannerViewType.CAMERA) {
    launchLoadingSingular {
      try {
        val code = codeString.uppercase().trim()

        val scannedCodeLabel = when {
          isScanned.not() -> null
          scannerViewType == ScannerViewType.NFC -> stringResources.formatString(R.string.scanned_item_nfc_serial_number, code)
          // 256 is the QR code barcode format
          barcodeFormat == 256 -> stringResources.formatString(R.string.scanned_qr_code_number, code)
          else -> stringResources.formatString(R.string.scanned_item_number, code)
        }
        // Resume is switched off and the label is replaced before routing, so every handled code
        // starts from this state.
        value = value.withResume(false).withScannedCodeLabel(scannedCodeLabel)

        // For any other scan type, only the label update above takes effect.
        when(value.scanType){
          ScanType.DOCUMENT -> processDocumentScan(code, document)
          ScanType.CARD -> processCardScan(code, scannerViewType)
          else -> {}
        }
      } catch (ex: Exception) {
        // Any failure in the handlers plays the error sound, is reported together with
        // maxScanCount and is logged, so the coroutine does not end with the exception.
        soundResources.playError()
        errorSink.showError(ex, maxScanCount)
        logger.error("process code exception: {}", ex)
      }
    }
  }

  private suspend fun continueBeneficiaryValidation(beneficiary: Beneficiary?) {
    // Prefers the membership whose name equals selectedHouseholdName, or falls back to the first
    // one. With memberships A(h1) and B(h2), a selected name "B" gives h2, and a null or unknown
    // name gives h1.
    val householdId = beneficiary?.householdMembership?.let { m -> m.firstOrNull { it.householdName == value.selectedHouseholdName } ?: m.firstOrNull() }?.householdId
    if(householdId == null) {
      showMessage(R.string.id_not_found)
      return
    }
    // Looks up the household's card directly in the repository.
    val distributionCard = getPIByHouseholdId.repository.findByHouseholdId(householdId, PaymentInstrumentType.CARD)
    if (distributionCard != null) {
      value = value.copy(
        selectedHouseholdId = householdId,
        beneficiary = beneficiary,
        beneficiaryId = beneficiary?.id,
        selectedHouseholdCard = distributionCard,
      )
      soundResources.playSuccess()
      // On success the household, beneficiary and card are stored before navigating.
      passport.navigate(R.id.syScopecardsDistributeScreen)
    } else {
      // Without a card the flow still navigates. The message is shown from a separate coroutine
      // after 200 ms, so it appears once the navigation has run.
      passport.navigate(R.id.syScopecardsDistributeScreen)
      launchInScope {
        delay(200L)
        showMessage(R.string.beneficiary_does_not_have_any_assigned_cards)
      }
    }
  }

  /**
   * Matches the exact id number against the beneficiary list already held in state.
   */
  suspend fun validateIdNumber(idNumber: String) {
    value = value.copy(idNumber = idNumber)
    // Get it from list on start
    val breneficiaries : List<Beneficiary>? = value.beneficiaries?.filter { it.idNumber == idNumber }
    // Collect beneficiaries of every matched household
    val expandedBenef = mutableListOf<Beneficiary>()
    // Collects the household ids of all matches, keeping duplicates. Two matches that share h1
    // give [h1, h1].
    val beneficiaryHouseholds = breneficiaries?.flatMap { it.householdMembership.map{it.householdId} }.orEmpty()
    beneficiaryHouseholds.forEach { hid ->
      val beneficiaryHolder1 = this.getBeneficiariesByHouseholdId.beneficiariesRepository.getByHouseholdId(hid)
      beneficiaryHolder1.forEach { b ->
        expandedBenef.add(b)
      }
    }

    // The direct path needs exactly one matching beneficiary and exactly one collected household
    // id. One beneficiary in two households falls through to the pending list.
    if(breneficiaries?.size == 1 && beneficiaryHouseholds.size == 1) {
      val beneficiaryA = breneficiaries.firstOrNull()

      val lastBenef = value.beneficiary?.id
      // When a beneficiary is already selected, the id must belong to that same beneficiary.
      if(beneficiaryA?.id == lastBenef || lastBenef == null){
        continueBeneficiaryValidation(beneficiaryA)
      } else {
        errorSink.showSnackbar(R.string.id_does_not_match_or_cannot_be_found)
      }
    } else {
      // A null or empty match list is reported as not found.
      if(breneficiaries.isNullOrEmpty()) {
        showMessage(R.string.id_not_found)
      } else {
        soundResources.playSuccess()
        // Several matches are kept as pending. A later household-name scan picks one of them
        // through the pending branch of processDocumentScan.
        value = value.copy(
          pendingVerificationBeneficiaries = breneficiaries,
        )
        passport.navigate(R.id.syScopecardsDistributeScreen)
      }
    }
  }
}
