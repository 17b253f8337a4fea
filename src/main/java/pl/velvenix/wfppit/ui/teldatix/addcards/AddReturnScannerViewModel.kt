/*
 * Runs the scanner screen where cards and boxes are added for distribution, returned, moved during
 * a site change or picked for undoing a distribution. Scanned codes arrive through two processCode
 * overloads. The index-taking one resolves a code against held items and either rejects it or
 * selects it. The other routes a code by the actionType stored in value. Both use the private
 * selectedInstrument, selectedBox and isAddEnabled, which updateSelection sets. loadLocalPIs and
 * loadHeldItemsAndBoxes must run before updateSelection, because it reads the held and local lists
 * they write into value.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.annotation.SuppressLint

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import dagger.assisted.AssistedInject

import extensions.isAvailableAt
import extensions.showError
import extensions.showErrorDialog
import extensions.showErrorMessage
import extensions.withScannedItem

import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import extensions.postMessage

import org.joda.time.DateTime

import pl.velvenix.domain.common.sendandreceive.types.DesiredSendAndReceiveAction
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItems
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionBoxByNumber
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItems
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.BoxPiDetailErrorMapper
import pl.velvenix.wfppit.utils.Clock
import pl.velvenix.wfppit.utils.SystemClock
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.parseIsoDateTime
import pl.velvenix.wfppit.cbt.R

import app.session.PaymentSubTypeProvider

import timber.log.Timber

import validation.isValidFor

/**
 * The starting state has scanning not started, resume on, nothing selected and every list empty.
 * Only useNewSendAndReceiveEndpoint is read from the country configuration at construction.
 */
class AddReturnScannerViewModel @AssistedInject constructor(
    private val getBoxPiDetails: GetBoxPiDetails,
    private val getForDistributionItems: GetForDistributionItems,
    private val getForDistributionBoxByNumber: GetForDistributionBoxByNumber,
    private val getDistributedItems: GetDistributedItems,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    val configuration: CountrySessionConfig,
    sessionReader: UserSessionReader,
    private val soundResources: FeedbackPlayer,
    private val stringResources: StringProvider,
) : BaseViewModelData<AddReturnData>(
    AddReturnData(
        startScanning = false,
        resume = true,
        selected = null,
        selectingBox = false,
        heldItems = emptyList(),
        heldBoxes = emptyList(),
        scannedPaymentInstruments = arrayListOf(),
        scannedBoxes = arrayListOf(),
        useNewSendAndReceiveEndpoint = configuration.configuration.useNewSendAndReceiveEndpoint,
        errorCode = null,
        actionType = null,
        localPIs = emptyList(),
        localUndistributedPIs = emptyList(),
        localDistributedPIs = emptyList(),
        conflictItemsIds = emptyList(),
        flowType = null,
    ),
) {

    init {
        // The flow type is read from the session once, here. isAddFlow compares it and selected
        // dereferences it with !!, so both rely on this value.
        value = value.copy(flowType = sessionReader.flow)
    }

    /**
     * Passed as the limit with every message that showMessage posts by string resource id.
     */
    private val configuredLimit = configuration.configuration.limit

    /**
     * Set by updateSelection from the held items and cleared by clearSelected; selected prefers it
     * over selectedBox when both are set.
     */
    private var selectedInstrument: PaymentInstrument? = null

    /**
     * Set by updateSelection from the held boxes by case-insensitive number; it can be non-null
     * together with selectedInstrument.
     */
    private var selectedBox: Box? = null

    /**
     * Recomputed only when updateSelection finds a box or an instrument; when it finds neither,
     * the value from the previous scan stays.
     */
    var isAddEnabled = false

    /** The current time, against which the expiry of scanned cards and boxes is checked. */
    private val clock: Clock = SystemClock()

    private fun Clock.now() = currentDateTime()

    /** Whether a scanned item may be added: isAddEnabled, as updateSelection worked it out. */
    private val addOnScan get() = isAddEnabled

    /** The id error labels carry: the configured duration the view's messenger shows them for. */
    private val errorRequestCode get() = configuration.configuration.errorDuration

    /** A scanned code that names no card or box the action may take. */
    private fun handleInvalidItem() = showScanError()

    /**
     * Resolves a code and selects it when allowed. It loads local items first, then switches to
     * the BOX view if a for-distribution box has this number, marks the action as ADD_CARDS and,
     * in the add flow, fetches the held match. Rejection paths return before the final selected
     * call. Every other path ends with that call.
     */
    fun processCode(code: String, index: Int = -1, isReturn: Boolean = false,
                    scannerViewType: ScannerViewType = ScannerViewType.CAMERA
    ) {
        launchLoadingSingular {
            loadLocalPIs()
            // A code matching a stored for-distribution box forces the BOX view type for every
            // later step of this call.
            val containsBox = getForDistributionBoxByNumber(code) != null
            val proposedScannerViewType = if (containsBox) ScannerViewType.BOX else scannerViewType
            value = value.copy(actionType = ScannerActionType.ADD_CARDS)
            if(isAddFlow()){
                loadHeldItemsAndBoxes(code, proposedScannerViewType)
            }
            updateSelection(code, proposedScannerViewType)
            if (code.isNotEmpty()) {
                // In the add flow a selected item whose isAddEnabled came out false is already
                // stored locally or is already in a CREATE/DISTRIBUTION custodianship. The message
                // names a card or a box by which one was selected, and the selection is dropped.
                if (isAddFlow() && (selectedInstrument != null || selectedBox != null)) {
                    if (!isAddEnabled) {
                        showMessage(
                            if (selectedInstrument != null) R.string.pi_belongs_to_user_to_distribution_flow else R.string.box_belongs_to_user_to_distribution_flow,
                        )
                        clearSelected()
                        return@launchLoadingSingular
                    }
                }
                if (hasExpiredPaymentInstrument()) {
                    // The date shown is the raw expiry string of the selected card or of the first
                    // card of the selected box, the same item hasExpiredPaymentInstrument tested.
                    showMessage(
                        String.format(
                            stringResources.getString(
                                R.string.expired_on_message
                            ),
                            selectedInstrument?.expiryDate ?: selectedBox?.paymentInstruments?.firstOrNull()?.expiryDate
                        )
                    )
                    return@launchLoadingSingular
                }
                else {
                    val actionType = if (isReturn) ScannerActionType.REMOVE_CARDS else ScannerActionType.ADD_CARDS
                    setActionType(actionType)
                    // Called with the given index, which defaults to -1, so this call only records
                    // the selection and never appends to the scanned list.
                    selected(index, false)
                }

            } else {
                // An empty code drops any selection and turns resume back on, so the scanner keeps
                // taking codes.
                clearSelected()
                showLoading()
            }
            val passedBoxIndex = index.takeIf { proposedScannerViewType == ScannerViewType.BOX }
            selected(passedBoxIndex, false)
        }
    }

  /**
   * Handles a code according to value.actionType, which the other overload or setActionType must
   * have set beforehand. A null or unlisted action type does nothing beyond updating the label.
   * Errors are caught once at the end, and cancellation is rethrown.
   */
  fun processCode(
    scannerViewType: ScannerViewType,
    codeString: String?,
    isScanned: Boolean,
    barcodeFormat: Int
  ) {
    viewModelScope.launch {
      try {
        // Decides both the isCameraScan flag on added items and, in the site-change branch,
        // whether the code is looked up as a scope card number.
        val isCameraAvailableAndSelected =
          configuration.isCameraAvailable && scannerViewType == ScannerViewType.CAMERA
        val code = codeString?.uppercase()
        // No label is produced when isScanned is false; NFC reads and QR codes each get their own
        // wording for the uppercased code.
        val scannedCodeLabel = if (!isScanned) {
          null
        } else if (scannerViewType == ScannerViewType.NFC) {
          stringResources.formatString(R.string.scanned_item_nfc_serial_number, code)
        } else if (barcodeFormat == 256) {
          // 256 is the QR code barcode format
          stringResources.formatString(R.string.scanned_qr_code_number, code)
        } else {
          stringResources.formatString(R.string.scanned_item_number, code)
        }
        // The label is stored before the blank check, so a blank scan still replaces the previous
        // label.
        value = value.copy(scannedCodeLabel = scannedCodeLabel)
        if (code.isNullOrBlank()) {
          showMessage(R.string.PI_id_is_empty)
          return@launch
        }
        when (value.actionType) {
          ScannerActionType.ADD_CARDS -> {
            // Order matters here: updateSelection reads localUndistributedPIs and the held lists,
            // which the two loads before it refresh for this code.
            loadLocalPIs()
            loadHeldItemsAndBoxes(code, scannerViewType)
            updateSelection(code, scannerViewType)
            // In offline voucher mode an expired item only triggers a warning; the scan carries on
            // to the checks below.
            if (configuration.hasVoucher() &&
              configuration.settings.isOfflineModeEnabled &&
              hasExpiredPaymentInstrument()
            ) {
              showMessage(R.string.some_vouchers_expired)
            }
            val instrument = selectedInstrument
            // The item is rejected when there is neither a valid instrument nor an available
            // box, or when a selected box is not available.
            if (instrument == null || !instrument.isValidFor(clock.now()) || selectedBox != null) {
              val box = selectedBox
              // Example: a code that matches a valid held card and also a held box that is
              // unavailable now is rejected here, even though the card alone would pass.
              if (box == null || !box.isAvailableAt(clock.now())) {
                handleInvalidItem()
                value = value.withLoading(false)
                return@launch
              }
            }
            // A box wins over a card when both are selected, and isAddEnabled false turns an
            // otherwise acceptable scan into the invalid-item message.
            value = if (addOnScan && (selectedInstrument != null || selectedBox != null)) {
              soundResources.playSuccess()
              if (selectedBox != null) {
                value.withScannedItem(
                  box = selectedBox,
                  errorSink = errorSink,
                  isCameraScan = isCameraAvailableAndSelected
                )
              } else {
                value.withScannedItem(
                  paymentInstrument = selectedInstrument,
                  errorSink = errorSink,
                  isCameraScan = isCameraAvailableAndSelected
                )
              }
            } else {
              handleInvalidItem()
              value.withLoading(false)
            }
          }

          // Returns are matched against all local items, undistributed and distributed. A card
          // already in the scanned list is not added again: the duplicate warning is raised and
          // the card is kept as itemToReturn.
          ScannerActionType.REMOVE_CARDS -> {
            loadLocalPIs()
            val instrument = findPaymentInstrument(value.localPIs, code, scannerViewType)
            if (instrument == null) {
              handleInvalidItem()
              value = value.withLoading(false)
            } else if (value.scannedPaymentInstruments.contains(instrument)) {
              value = value.withDuplicateWarning(true).withLoading(false)
                .copy(itemToReturn = instrument)
            } else {
              value = value.withScannedItem(
                paymentInstrument = instrument,
                errorSink = errorSink,
                isCameraScan = isCameraAvailableAndSelected
              )
            }
          }

          ScannerActionType.FIRST_WAVE_ADD_RETURN_CD_SITE_CHANGE -> {
            loadLocalPIs()
            try {
              // Unlike loadHeldItemsAndBoxes, the barcode type here depends only on the camera
              // being available and selected, not on scope cards being configured.
              val barcodeType =
                if (isCameraAvailableAndSelected) BarcodeType.SCOPECARD_NUMBER else BarcodeType.SERIAL_NUMBER
              val boxPiDetail =
                getBoxPiDetails(
                  code,
                  DetailsStatus.FOR_DISTRIBUTION,
                  barcodeType
                )
              // The error code is stored so that showScanError can map it to a detailed message if
              // this scan turns out invalid.
              value = value.copy(errorCode = boxPiDetail.errorCode)
              val newState = if (boxPiDetail.box != null) {
                // The details only tell that the code is a box; the box actually added is the
                // local for-distribution one with this number, and it must be available now.
                val box = getForDistributionBoxByNumber(code)
                if (box != null && box.isAvailableAt(clock.now())) {
                  value.withScannedItem(
                    box = box,
                    errorSink = errorSink,
                    isCameraScan = isCameraAvailableAndSelected
                  )
                } else {
                  handleInvalidItem()
                  value.withLoading(false)
                }
              } else if (boxPiDetail.paymentInstrument != null) {
                val instrument =
                  findPaymentInstrument(value.availablePaymentInstruments, code, scannerViewType)
                if (instrument != null && instrument.isValidFor(clock.now())) {
                  value.withScannedItem(
                    paymentInstrument = instrument,
                    errorSink = errorSink,
                    isCameraScan = isCameraAvailableAndSelected
                  )
                } else {
                  handleInvalidItem()
                  value.withLoading(false)
                }
              } else {
                val error = boxPiDetail.errorCode
                // A detail error is shown as its own message only in offline voucher mode; in
                // every other case the generic invalid-item message is used.
                if (error != null &&
                  configuration.settings.isOfflineModeEnabled &&
                  configuration.hasVoucher()
                ) {
                  showMessage(BoxPiDetailErrorMapper.getMessageResId(error))
                  value.withLoading(false)
                } else {
                  handleInvalidItem()
                  value.withLoading(false)
                }
              }
              value = newState
            } catch (e: UnknownHostException) {
              // Handled inside this branch so that, when online, the user gets the
              // internet-required message instead of the general error handling at the end.
              if (configuration.settings.isOfflineModeEnabled) {
                showMessage(R.string.voucher_is_not_available_for_this_action)
              } else {
                errorSink.showErrorMessage(
                  R.string.this_action_requires_internet_connection,
                  requestCode = errorRequestCode
                )
              }
              value = value.withLoading(false)
            }
          }

          ScannerActionType.UNDO_DISTRIBUTION -> {
            loadLocalPIs()
            // Looked up among all local items; a match navigates away with its barcode and leaves
            // the loading flag untouched.
            val instrument = findPaymentInstrument(value.localPIs, code, scannerViewType)
            if (instrument == null) {
              if (configuration.hasVoucher()) {
                showMessage(R.string.no_voucher_in_db)
              } else {
                showMessage(R.string.no_payment_instrument_in_db)
              }
              value = value.withLoading(false)
            } else {
              navigator.navigateDirections(CardsScreenDirections.ShowUndoDistributionScreen(instrument.barcode))
            }
          }

          else -> Unit
        }
      } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being shown to the user as an
        // error.
        throw e
      } catch (e: Exception) {
        // Also catches a failed host lookup from the other branches, for example the held-item
        // fetch during ADD_CARDS. Offline mode shows a message; otherwise detailed errors get a
        // sound and a dialog, and plain errors are shown briefly.
        if (e is UnknownHostException && configuration.settings.isOfflineModeEnabled) {
          showMessage(R.string.voucher_is_not_available_for_this_action)
        } else if (configuration.settings.useDetailedErrors) {
          soundResources.playError()
          errorSink.showErrorDialog(e, errorRequestCode)
        } else {
          errorSink.showError(e, errorRequestCode)
        }
        value = value.withLoading(false)
      }
    }
  }


    /**
     * Uses the device time through DateTime(), not the clock field. Only the selected card is
     * checked, or, when there is none, the first card of the selected box. A missing expiry counts
     * as not expired. Example: an expiry a day before now returns true.
     */
    private fun hasExpiredPaymentInstrument(): Boolean {
        val now = DateTime()
        val selectedInstrument = selectedInstrument
        if (selectedInstrument != null) {
            val pi = selectedInstrument
            val date = pi.expiryDate?.let { parseIsoDateTime(it) }
            if (date != null) {
                if (date < now) {
                    return true
                }
            }
        } else {
            selectedBox?.paymentInstruments?.firstOrNull()?.let { pi ->
                val date = pi.expiryDate?.let { parseIsoDateTime(it) }
                if (date != null) {
                    if (date < now) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * A null flow type counts as not the add flow.
     */
    private fun isAddFlow() = value.flowType == FlowType.ADD

    /**
     * Matches the code against the held lists filled by loadHeldItemsAndBoxes, then works out
     * isAddEnabled with the box taking precedence.
     */
    private fun updateSelection(code: String, proposedScannerViewType: ScannerViewType) {
        selectedInstrument =
            findPaymentInstrument(value.heldItems, code, proposedScannerViewType)
        selectedBox = value.heldBoxes.firstOrNull { it.number.equals(code, ignoreCase = true) }
        if (selectedBox != null) {
            // Adding is blocked only when every item of the box is already stored locally
            isAddEnabled =
                selectedBox != null && selectedBox!!.paymentInstruments?.all { value.localUndistributedPIs.contains(it) } != true
        } else if (selectedInstrument != null) {
            val isInLocalUndistributed =
                if (configuration.hasScopeCard() && proposedScannerViewType == ScannerViewType.CAMERA) {
                    value.localUndistributedPIs.any { it.scopeCardNumber.equals(code, ignoreCase = true) }
                } else {
                    value.localUndistributedPIs.any { it.serialNumber.equals(code, ignoreCase = true) }
                }
            // The custodianship values are compared as exact, case-sensitive strings.
            val isActionCreateAndTypeDistribution =
                selectedInstrument?.custodianship?.action == "CREATE" && selectedInstrument?.custodianship?.status == "DISTRIBUTION"
            isAddEnabled = !(isInLocalUndistributed || isActionCreateAndTypeDistribution)
        }
    }

    /**
     * Fetches the HELD details for the code for an add-for-distribution action, picking scope card
     * numbers only for camera scans with scope cards configured.
     */
    private suspend fun loadHeldItemsAndBoxes(
        code: String, proposedScannerViewType: ScannerViewType
    ) {
        val scannerType = if (configuration.hasScopeCard() && proposedScannerViewType == ScannerViewType.CAMERA) {
            BarcodeType.SCOPECARD_NUMBER
        } else {
            BarcodeType.SERIAL_NUMBER
        }
        val result = getBoxPiDetails.invoke(
            barcode = code,
            status = DetailsStatus.HELD,
            barcodeType = scannerType,
            desiredAction = DesiredSendAndReceiveAction.ADD_FOR_DISTRIBUTION
        )
        value = value.copy(errorCode = result.errorCode)
        // With detail errors turned off an error is not shown here and no held list changes;
        // showScanError may still use the stored code later.
        if (result.errorCode != null && configuration.configuration.showDetailErrors) {
            val stringRes = BoxPiDetailErrorMapper.getMessageResId(result.errorCode)
            showMessage(stringRes)
        } else {
            // Only the list matching the result is replaced with a one-element list; the other
            // list keeps whatever an earlier scan put there.
            if (result.box != null) {
                value = value.copy(heldBoxes = listOf(result.box))
            } else if (result.paymentInstrument != null) {
                value = value.copy(heldItems = listOf(result.paymentInstrument))
            }
        }
    }


    /** Empties the scanned cards and boxes, as the screens do on each visit; scanning and the conflicts stay as they are. */
    fun clearLists() {
        value = value.withInstruments(emptyList()).withBoxes(emptyList())
    }

    fun clearAll() {
        // Unlike clearLists, this also turns resume off and drops itemToReturn and the conflict
        // items.
        val cleared = value.withResume(false).copy(itemToReturn = null)
        value = cleared.withInstruments(emptyList())
            .withBoxes(emptyList())
            .withConflictItems(emptyList())
    }

    fun resetAndStart() {
        // Also drops the current selection so the next scan starts with nothing selected.
        value = value.withStartScanning(true).copy(selected = null)
    }

    fun setActionType(actionType: ScannerActionType) {
        // The routing overload of processCode dispatches on this value.
        value = value.copy(actionType = actionType)
    }

    private fun showMessage(@StringRes text: Int) {
        // Resource-id messages go through errorSink with the configured limit, while text messages
        // are stored in the state.
        soundResources.playError()
        errorSink.postMessage(text, limit = configuredLimit)
    }

    private fun showMessage(text: String) {
        soundResources.playError()
        value = value.withErrorSink(text, containsDetails = false)
    }

    private fun showScanError() {
        // The stored errorCode comes from the last held-item fetch or site-change details lookup.
        // It is mapped only for voucher setups that show detailed errors.
        if (configuration.hasVoucher()) {
            if (configuration.configuration.showDetailErrors && value.errorCode != null) {
                val stringRes = BoxPiDetailErrorMapper.getMessageResId(value.errorCode!!)
                showMessage(stringRes)
            } else {
                showMessage(R.string.voucher_already_in_db_or_not_available)
            }
        } else {
            showMessage(R.string.pi_already_in_db_or_not_available)
        }
    }

    fun clearSelected() {
        // Clears the fields and the state together, so a later selected call finds nothing to
        // record.
        selectedInstrument = null
        selectedBox = null
        value = value.copy(selected = null, selectingBox = false)
    }

    fun showLoading() {
        value = value.withResume(true)
    }

    /** Pauses taking codes (showLoading resumes it), as the NFC scanner does when it closes. */
    fun stopScanning() {
        value = value.withResume(false)
    }

    @SuppressLint("CheckResult")
    private fun selected(index: Int?, selectingBox: Boolean) {
        val foundItem = when {
            this.selectedInstrument != null -> Selected(selectedInstrument!!, null, value.flowType!!, index)
            this.selectedBox != null -> Selected(null, selectedBox, value.flowType!!, index)
            else -> null
        }
        Timber.i("selected index $index, item: $foundItem")
        value = value.copy(selected = foundItem, selectingBox = selectingBox)
        foundItem?.let {
            if (index == null) {
                if (!CardHelper.containsCard(value.scannedPaymentInstruments, foundItem)) {
                    val previous = value.scannedPaymentInstruments
                    val scannedList = previous + foundItem
                    value = value.recordTimestampState(scannedList,value)
                } else {
                    val conflictFound =
                        value.conflictItemsIds.any { conflict -> foundItem.isTheSamePI(conflict) }
                    if (conflictFound) {
                        return@let
                    }
                    soundResources.playError()
                    showScanError()
                }
            }
        }
    }

    /**
     * Case-insensitive and returns the first match. Example: with scope cards configured and a
     * camera scan, "ab12" finds the card whose scope card number is "AB12"; otherwise the serial
     * number is compared.
     */
    fun findPaymentInstrument(list: List<PaymentInstrument>, code: String, proposedScannerViewType: ScannerViewType): PaymentInstrument? {
        return if (configuration.hasScopeCard() && proposedScannerViewType == ScannerViewType.CAMERA) {
            list.find { pi -> pi.scopeCardNumber.equals(code, ignoreCase = true) }
        } else {
            list.find { pi -> pi.serialNumber.equals(code, ignoreCase = true) }
        }
    }

    /**
     * Refreshes the three local lists together, and localPIs lists the undistributed items before
     * the distributed ones.
     */
    private suspend fun loadLocalPIs() {
        val undistributedPIs = getForDistributionItems()
        val distributedPIs = getDistributedItems(true)
        value =
            value.copy(
                localPIs = undistributedPIs + distributedPIs,
                localUndistributedPIs = undistributedPIs,
                localDistributedPIs = distributedPIs
            )
    }

    companion object
}
