/*
 * Runs a two-step scan flow for card distribution. A personal ID scan finds the beneficiaries
 * whose ID matches exactly, loads their households and household card, and opens either a
 * single-beneficiary screen or a multiple-beneficiary screen. A later card scan accepts the card
 * only if it belongs to the selected household and is not REPLACED. All flow state lives in the
 * `value` snapshot, which each step replaces with an updated copy, so the ID step must set
 * selectedHouseholdId and selectedHouseholdCard before validateCardNumber and onDistribute read
 * them.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import androidx.navigation.ActionOnlyNavDirections
import extensions.showErrorMessage as handleException
import extensions.showErrorMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import zenravik.PersonalIdZenraVikData
import org.slf4j.LoggerFactory

class NEPersonalIdZenraVikViewModel(
  private val getBeneficiaries: GetBeneficiaries,
  private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
  private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
  private val distribute: Distribute,
  private val getPIByHouseholdId: GetPIByHouseholdId,
  private val documentHelper: DocumentHelper,
  private val soundResources: FeedbackPlayer,
  private val stringResources: StringProvider,
  configuration: CountrySessionConfig,
) : BaseViewModelData<PersonalIdZenraVikData>(PersonalIdZenraVikData()) {

  /**
   * Passed to handleException when a scan fails, so card-related error messages can refer to the
   * configured length.
   */
  private val cardNumberLength = configuration.configuration.cardNumberLength

  private val logger = LoggerFactory.getLogger(javaClass)

  /** The labels of the beneficiaries' ID documents, as the beneficiary screen shows them. */
  val idDocumentLabels: DocumentHelper get() = documentHelper

  /**
   * Passes isScanned false, so no scanned label is built. Its barcodeFormat of -1 never selects
   * the QR label.
   */
  fun processCode(codeString: String) {
    // Codes handled here are treated as typed camera codes
    processCode(codeString, false, ScannerViewType.CAMERA, -1)
  }

  /**
   * Runs inside launchLoadingSingular and picks ID or card validation from value.scanType. Any
   * exception from either path plays the error sound, reports through errorSink and is logged.
   */
  fun processCode(code: String, isScanned: Boolean, scannerViewType: ScannerViewType, barcodeFormat: Int) {
    launchLoadingSingular {
      try {
        // The code is uppercased and then trimmed, so "  ab12 " is matched and stored as "AB12".
        val normalizedCode = code.uppercase()
        val trimmed = normalizedCode.trim()
        val scannedLabelText =
          if (isScanned) {
            if (scannerViewType == ScannerViewType.NFC) {
              stringResources.formatString(R.string.scanned_item_nfc_serial_number, trimmed)
            } else if (barcodeFormat == 256) {
              // 256 is the QR code barcode format
              stringResources.formatString(R.string.scanned_qr_code_number, trimmed)
            } else {
              stringResources.formatString(R.string.scanned_item_number, trimmed)
            }
          } else {
            null
          }

        // The resume flag and the label are updated before validation, so a scan that then fails
        // still shows which code was read.
        value = value.withResume(false).copy(scannedCodeLabel = scannedLabelText)

        // The flow starts with a personal ID scan; the beneficiary screen switches it to a card scan
        when (value.scanType.ordinal) {
          // Comparing ordinals here gives the same result as comparing the enum entries
          // themselves.
          ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN.ordinal -> validatePersonalIdNumber(trimmed)
          ScanType.CARD_SCAN.ordinal -> validateCardNumber(trimmed, scannerViewType)
          else -> throw UnsupportedOperationException("${value.scanType} is currently not supported!")
        }
      } catch (exception: Exception) {
        soundResources.playError()
        errorSink.handleException(exception, cardNumberLength)
        logger.e("process code exception: {}", exception)
      }
    }
  }

  private suspend fun validatePersonalIdNumber(personalIdNumber: String) {
    // The scanned ID is stored before matching so setSelectedHouseholdGroupBeneficiary can later
    // find the same person in a chosen household.
    value = value.copy(scannedBeneficiaryId = personalIdNumber)

    // Every beneficiary is loaded and checked in turn against the scanned ID.
    val allBeneficiaries = getBeneficiaries.beneficiariesRepository.getBeneficiaries()
    val matchingBeneficiaries = ArrayList<Beneficiary>()

    for (personIdBeneficiary in allBeneficiaries) {
      // Matching is by the whole ID, and an empty code matches no beneficiary.
      val matchesId = personalIdNumber.isNotEmpty() && personIdBeneficiary.idNumber == personalIdNumber
      if (matchesId) {
        matchingBeneficiaries.add(personIdBeneficiary)
      }
    }

    // Household data is built for all matches before branching. The single-match path uses the
    // flat member list, while the multiple-match path keeps the per-household map for the
    // selection screen.
    val pair = getHouseholdBeneficiaries(matchingBeneficiaries)
    val householdBeneficiaries = pair.first
    val groupBeneficiary = pair.second

    // One match goes to single handling. Two or more are stored for the multiple-beneficiaries
    // screen. No match reports id_not_found.
    if (matchingBeneficiaries.size == 1) {
      val matchingBeneficiary = matchingBeneficiaries.first()
      handleSingleBeneficiary(matchingBeneficiary, householdBeneficiaries)
    } else if (matchingBeneficiaries.isNotEmpty()) {
      value =
        value
          .copy(selectedHouseholdBeneficiaries = matchingBeneficiaries)
          .copy(selectedHouseholdBeneficiariesGroup = groupBeneficiary)
      navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMultipleBeneficiariesScreen))
      soundResources.playSuccess()
    } else {
      soundResources.playError()
      errorSink.showErrorMessage(R.string.id_not_found)
    }
  }

  /**
   * Collects every household membership of every match and queries each household ID in order. It
   * returns both the concatenated member list and a map keyed by household. For example, if two
   * matches both belong to household H1, H1 is queried twice: the list holds its members twice,
   * but the map keeps a single H1 entry.
   */
  private suspend fun getHouseholdBeneficiaries(
    matchingBeneficiaries: ArrayList<Beneficiary>
  ): Pair<List<Beneficiary>, HashMap<String, List<Beneficiary>>> {
    val householdBeneficiaries = ArrayList<Beneficiary>()
    val houseGroupBeneficiary = HashMap<String, List<Beneficiary>>()

    val householdMembership = matchingBeneficiaries.flatMapTo(ArrayList()) { it.householdMembership }
    val householdIds = householdMembership.mapTo(ArrayList<String>(householdMembership.size)) { it.householdId }

    for (householdId in householdIds) {
      val beneficiaryList = getBeneficiariesByHouseholdId.repository.beneficiariesByHouseholdId(householdId)
      householdBeneficiaries.addAll(beneficiaryList)
      houseGroupBeneficiary[householdId] = beneficiaryList
    }

    return Pair(householdBeneficiaries, houseGroupBeneficiary)
  }

  private suspend fun handleSingleBeneficiary(
    beneficiary: Beneficiary,
    householdBeneficiaries: List<Beneficiary>,
  ) {
    // A beneficiary whose households yield no members is reported as not found, but is still
    // stored on value through withBeneficiary.
    val person: Beneficiary? = if (householdBeneficiaries.isNotEmpty()) beneficiary else null
    if (person == null) {
      value = value.withBeneficiary(beneficiary)
      soundResources.playError()
      errorSink.showErrorMessage(R.string.id_not_found)
      return
    }

    // Only the first household membership is used, both for the selection and for the CARD lookup.
    val householdId = person.householdMembership.firstOrNull()?.householdId!!
    val selectedHouseholdCard =
      getPIByHouseholdId.repository.paymentInstrumentByHouseholdId(householdId, PaymentInstrumentType.CARD)
    value =
      value
        .copy(selectedHouseholdId = householdId)
        .copy(selectedHouseholdBeneficiaries = householdBeneficiaries)
        .withBeneficiary(person)
        .copy(selectedHouseholdCard = selectedHouseholdCard)
    soundResources.playSuccess()
    navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPersonalIdBeneficiaryScreen))
  }

  /**
   * The card is accepted only when the lookup finds it for this code, type and scanner, its
   * householdIds contain selectedHouseholdId, and its status differs from REPLACED. In that case
   * it is marked matched and the screen navigates up. Every other case falls through to the
   * unmatched branch below.
   */
  private suspend fun validateCardNumber(cardNumber: String, scannerViewType: ScannerViewType) {
    val paymentInstrument =
      getForDistributionPIByBarcode.invoke(cardNumber, PaymentInstrumentType.CARD, scannerViewType)
    val paymentInstrumentBeneficiaries = paymentInstrument?.householdIds
    val isCardMatchingHousehold =
      paymentInstrument != null &&
        paymentInstrumentBeneficiaries != null &&
        paymentInstrumentBeneficiaries.contains(value.selectedHouseholdId)

    if (paymentInstrument != null && isCardMatchingHousehold) {
      // The card's status field is compared against the raw value of REPLACED.
      val isReplacedStatus = PaymentInstrumentStatus.REPLACED.value
      val statusMismatch =
          paymentInstrument.status != isReplacedStatus

      if (statusMismatch) {
        value = value.copy(scannedCardNumber = cardNumber).withCardMatched(true)

        soundResources.playSuccess()
        navigator.navigateUp()
        return
      }
    }

    // The card number is stored even on failure, and the matched and resume flags are cleared.
    value = value.copy(scannedCardNumber = cardNumber).withCardMatched(false).withResume(false)

    soundResources.playError()
    errorSink.showErrorMessage(R.string.no_payment_instrument_in_db)
  }

  /**
   * Sends the household card, the scanned card number and the beneficiary details to distribute,
   * with an empty list, null and false as the remaining arguments. After success the state is
   * reset before the confirmation screen opens, so the next flow starts empty. A UseCaseException
   * shows its own message resource. Any other exception goes through handleException without a
   * card length.
   */
  suspend fun onDistribute() {
    try {
      val selectedHouseholdCard = value.selectedHouseholdCard!!
      val scannedCardNumber = value.scannedCardNumber
      val beneficiaryId = value.beneficiary?.id
      val selectedBeneficiary = value.beneficiary
      val selectedHouseholdId = value.selectedHouseholdId
      val selectedBeneficiaryIdType = value.beneficiary?.idType
      val selectedBeneficiary2 = value.beneficiary
      distribute.invoke(
        selectedHouseholdCard,
        scannedCardNumber,
        beneficiaryId,
        selectedBeneficiary,
        selectedHouseholdId,
        selectedBeneficiaryIdType,
        emptyList(),
        null,
        selectedBeneficiary2,
        false
      )
      value = PersonalIdZenraVikData.initial()
      navigator.navigateDirections(ActionOnlyNavDirections(R.id.showConfirmationScreen))
    } catch (exception: Exception) {
      logger.e("Distribute error", exception)
      if (exception is UseCaseException) {
        errorSink.showErrorMessage(exception.messageResId)
      } else {
        errorSink.handleException(exception, null)
      }
    }
  }

  /**
   * Called after a household is chosen on the multiple-beneficiaries screen. It picks the group
   * member whose idNumber equals the scanned ID and replaces the household, member list and card.
   * It returns without change if no group is stored or the household is absent.
   */
  suspend fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
    val householdBeneficiaries = value.selectedHouseholdBeneficiariesGroup ?: return
    val selectedHouseholdBeneficiariesGroup =
      householdBeneficiaries[householdId] ?: return
    val selectedBeneficiaryFromGroup =
      selectedHouseholdBeneficiariesGroup.first {
        it.idNumber == value.scannedBeneficiaryId
      }
    val selectedHouseholdCardFromGroup =
      getPIByHouseholdId.repository.paymentInstrumentByHouseholdId(householdId, PaymentInstrumentType.CARD)

    value =
      value
        .withBeneficiary(selectedBeneficiaryFromGroup)
        .copy(selectedHouseholdBeneficiaries = selectedHouseholdBeneficiariesGroup)
        .copy(selectedHouseholdId = householdId)
        .copy(selectedHouseholdCard = selectedHouseholdCardFromGroup)
  }

  /**
   * Back first undoes a card match and stays on the screen. Otherwise it navigates up when the
   * multiple-beneficiaries screen is on the back stack, and restarts the flow in all other cases.
   */
  fun onBack() {
    if (value.isCardMatched) {
      value = value.withCardMatched(false)
    } else if (navigator.hasDestination(R.id.personalIdMultipleBeneficiariesScreen)) {
      navigator.navigateUp()
    } else {
      restart()
    }
  }

  /**
   * Clears all flow state and pops back to the verify-method screen, which stays on the stack
   * because inclusive is false.
   */
  fun restart() {
    value = PersonalIdZenraVikData.initial()
    navigator.popBackStack(R.id.neCardsDistributionVerifyMethodScreen, false)
  }
}
