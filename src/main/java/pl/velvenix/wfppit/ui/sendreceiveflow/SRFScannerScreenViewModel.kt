/*
 * Handles a code typed in or scanned during a send-and-receive flow. processCode uppercases the
 * code, sets the label shown for it and looks it up through GetBoxPiDetails with a status chosen
 * by flowStep. It then matches the code against the held boxes and items in the screen state and,
 * again by flowStep, adds the match to the scanner state, shows an alert or opens a report screen.
 * Every step writes the shared `value` state, so flowStep must be set before processCode runs.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import java.util.Locale
import kotlinx.coroutines.CancellationException
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import extensions.showMessage
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.scannerutils.addToScannerState
import pl.velvenix.wfppit.ui.common.scannerutils.isSelectable
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.BoxPiDetailErrorMapper
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

/**
 * Seeds the screen state with empty lists and nulls plus the useNewSendAndReceiveEndpoint flag,
 * which is read once here from the session config.
 */
class SRFScannerScreenViewModel(
    private val configuration: CountrySessionConfig,
    private val getBoxPiDetails: GetBoxPiDetails,
    private val stringResources: StringProvider,
    private val soundResources: FeedbackPlayer
) : BaseViewModelData<SRFScannerScreenData>(SRFScannerScreenData(
    false,
    true,
    null,
    null,
    emptyList(),
    emptyList(),
    mutableListOf(),
    mutableListOf(),
    null,
    configuration.configuration.useNewSendAndReceiveEndpoint
)) {

    /**
     * Read once at construction and passed with every message shown, including the exception path
     * in processCode.
     */
    private val flowMode = configuration.configuration.flowMode

    // Decides which items are looked up and how a scanned code is handled
    var flowStep = 0

    fun resetState() {
        // The screen state is cleared, so the next flow starts with no held or scanned items and no error code.
        value = value.withHeldItems(emptyList()).withHeldBoxes(emptyList()).copy(scannedCodeLabel = null, scannedPaymentInstruments = emptyList(), scannedBoxes = emptyList(), chosenBoxNumber = null).withErrorCode(null)
    }

    fun showLoading() {
        // Marks the screen as resuming and hides the previous code label; the error paths below
        // set resume back to false.
        value = value.withResume(true).copy(scannedCodeLabel = null)
    }

    /**
     * Picks scope-card lookup only when the config has scope cards and the code came from the
     * camera, otherwise serial lookup. A found box replaces heldBoxes with a one-element list,
     * otherwise a found item replaces heldItems; the other list keeps what earlier calls stored.
     */
    suspend fun loadHeldItems(barcode: String, barcodeType: ScannerViewType, boxPiStatus: DetailsStatus) {
        val usedBarcodeType = if (configuration.hasScopeCard() && barcodeType == ScannerViewType.CAMERA) BarcodeType.SCOPECARD_NUMBER else BarcodeType.SERIAL_NUMBER
        getBoxPiDetails(barcode, boxPiStatus, usedBarcodeType).also { data ->
            value = value.withErrorCode(data.errorCode)
            // With showErrorMessages off, the error code is still stored but no alert is shown,
            // and any box or item that was returned is still stored below.
            if (data.errorCode != null && configuration.configuration.showErrorMessages) {
                showAlert(BoxPiDetailErrorMapper.getMessageResId(data.errorCode))
                value = value.withResume(false)
            } else {
                if (data.box != null) {
                    value = value.withHeldBoxes(listOf(data.box))
                } else if (data.paymentInstrument != null) {
                    value = value.withHeldItems(listOf(data.paymentInstrument))
                }
            }
        }
    }

    /**
     * Same lookup as loadHeldItems but always with status HANDED_OVER, used only by the defective
     * step.
     */
    private suspend fun loadDeniedBoxes(barcode: String, barcodeType: ScannerViewType) {
        val usedBarcodeType = if (configuration.hasScopeCard() && barcodeType == ScannerViewType.CAMERA) BarcodeType.SCOPECARD_NUMBER else BarcodeType.SERIAL_NUMBER
        getBoxPiDetails(barcode, DetailsStatus.HANDED_OVER, usedBarcodeType).also { data ->
            value = value.withErrorCode(data.errorCode)
            if (data.errorCode != null && configuration.configuration.showErrorMessages) {
                showAlert(BoxPiDetailErrorMapper.getMessageResId(data.errorCode))
                value = value.withResume(false)
            } else {
                if (data.box != null) {
                    // Unlike loadHeldItems, a found box clears the stored error code, so later
                    // checks of value.errorCode see null.
                    value = value.withHeldBoxes(listOf(data.box)).withErrorCode(null)
                } else if (data.paymentInstrument != null) {
                    value = value.withHeldItems(listOf(data.paymentInstrument))
                }
            }
        }
    }

    /**
     * Alerts, then pauses resume, because showAlert itself leaves resume unchanged.
     */
    private fun showInvalidBarcode() {
        showAlert(R.string.invalid_barcode)
        value = value.withResume(false)
    }

    /**
     * Shows the given message and pauses resume.
     */
    private fun showError(resId: Int) {
        showAlert(resId)
        value = value.withResume(false)
    }

    /** The view's messenger, under the name the error paths use. */
    private val _errorState get() = errorSink

    /**
     * Plays the error sound before routing the message, so every alert is audible; callers decide
     * whether to pause resume.
     */
    private fun showAlert(resId: Int) {
        soundResources.playError()
        _errorState.showMessage(resId, errorResId = flowMode)
    }

    /**
     * Runs inside launchLoadingSingular. With the defaults, barcodeFormat -1 never equals
     * QR_FORMAT and isScanned false leaves the label null.
     */
    fun processCode(codeString: String?, barcodeFormat: Int = -1, isScanned: Boolean = false, scannerViewType: ScannerViewType = ScannerViewType.CAMERA) {
        launchLoadingSingular {
            // Computed once and used both to match by scope-card number and as referToBoxNumber;
            // the loaders repeat the same test for the lookup type.
            val hasScopeCard = configuration.hasScopeCard() && scannerViewType == ScannerViewType.CAMERA
            try {
                // Locale.ROOT keeps the result independent of the device language, e.g. "ab12"
                // becomes "AB12". The contains checks below are case-sensitive, so stored numbers
                // match only in uppercase.
                val code = codeString?.uppercase(Locale.ROOT)
                // NFC takes precedence over the QR format check; any other format gets the generic
                // label.
                val scannedCodeLabel = if (isScanned) {
                    if (scannerViewType == ScannerViewType.NFC) stringResources.formatString(R.string.scanned_item_nfc_serial_number, code) 
                    else if (barcodeFormat == QR_FORMAT) stringResources.formatString(R.string.scanned_qr_code_number, code) 
                    else stringResources.formatString(R.string.scanned_item_number, code)
                } else null
                value = value.copy(scannedCodeLabel = scannedCodeLabel)

                // A null, empty or whitespace-only code stops here, before any lookup.
                if (code.isNullOrBlank()) {
                    // The voucher-specific text needs both showErrorMessages and a voucher config.
                    if (configuration.configuration.showErrorMessages && configuration.hasVoucher()) showAlert(R.string.voucher_serial_not_valid)
                    else showAlert(R.string.PI_id_is_empty)
                    value = value.withResume(false)
                    return@launchLoadingSingular
                }

                // No else branch: a flowStep matching no constant does no lookup, and the second
                // when does nothing either.
                when (flowStep) {
                    MOVE_INTO_BOX_FLOW_STEP -> loadHeldItems(code, scannerViewType, DetailsStatus.RECEIVED)
                    DISPOSAL_FLOW_STEP, DISPOSAL_FLOW_STEP_FOR_REPORT_FLOW -> loadHeldItems(code, scannerViewType, DetailsStatus.HELD)
                    IMPORT_FLOW_STEP -> loadHeldItems(code, scannerViewType, DetailsStatus.ISSUED)
                    DEFECTIVE_FLOW_STEP -> loadDeniedBoxes(code, scannerViewType)
                }

                // Matching is by substring, so a partial code such as "12" matches the first held
                // item whose number contains it, e.g. "A123". In scope-card mode, items without a
                // scope-card number never match.
                val heldItem = if (hasScopeCard) {
                    value.heldItems.firstOrNull { it.scopeCardNumber?.contains(code) == true }
                } else {
                    value.heldItems.firstOrNull { it.serialNumber.contains(code) }
                }
                // Boxes match by number whether or not scope-card mode is on.
                val heldBox = value.heldBoxes.firstOrNull { it.number.contains(code) }

                when (flowStep) {
                    MOVE_INTO_BOX_FLOW_STEP -> {
                        // The not-found case is checked before isSelectable, so an unknown code
                        // never gets the invalid-barcode message.
                        val shouldShowError = heldBox == null && heldItem == null
                        val invalidBarcode = !isSelectable(value, heldBox, heldItem)
                        if (shouldShowError) {
                            val resId = when (configuration.paymentInstrumentType) {
                                PaymentInstrumentType.VOUCHER -> R.string.voucher_not_available_to_accept
                                PaymentInstrumentType.TOKEN -> R.string.token_not_available_to_accept
                                else -> R.string.item_not_available_to_accept
                            }
                            showError(resId)
                        } else if (invalidBarcode) {
                            showInvalidBarcode()
                        } else {
                            // A matched box takes precedence over a matched item.
                            value = if (heldBox != null) {
                                value.addToScannerState(box = heldBox, errorSink = _errorState, referToBoxNumber = hasScopeCard)
                            } else {
                                value.addToScannerState(instrument = heldItem, errorSink =  _errorState, referToBoxNumber = hasScopeCard)
                            }
                            // The success sound follows the state update.
                            soundResources.playSuccess()
                        }
                    }
                    IMPORT_FLOW_STEP -> {
                        if (heldItem == null && heldBox == null) {
                            when(configuration.paymentInstrumentType) {
                                // For vouchers this alert appears only when the lookup returned no
                                // error code; resume is paused either way.
                                PaymentInstrumentType.VOUCHER -> if (value.errorCode == null) showAlert(R.string.voucher_not_available_for_import)
                                PaymentInstrumentType.TOKEN -> showAlert(R.string.token_not_available_for_import)
                                else -> showAlert(R.string.item_not_available_for_import)
                            }
                            value = value.withResume(false)
                        } else {
                            // Here the success sound plays before the state update, and
                            // isSelectable is not consulted.
                            soundResources.playSuccess()
                            value = if (heldBox != null) {
                                value.addToScannerState(box = heldBox, errorSink =  _errorState, referToBoxNumber = hasScopeCard)
                            } else {
                                value.addToScannerState(instrument = heldItem, errorSink =  _errorState, referToBoxNumber = hasScopeCard)
                            }
                        }
                    }
                    // Same order as the move-into-box step: not found, then isSelectable, then
                    // add. The message is chosen by instrument type before the check.
                    DISPOSAL_FLOW_STEP -> {
                        val shouldShowError = heldBox == null && heldItem == null
                        val notFoundErrorResId = when(configuration.paymentInstrumentType) {
                            PaymentInstrumentType.VOUCHER -> {
                                if (configuration.configuration.showErrorMessages && value.errorCode != null) {
                                    BoxPiDetailErrorMapper.getMessageResId(value.errorCode!!)
                                }
                                R.string.voucher_not_in_held_items
                            }
                            PaymentInstrumentType.TOKEN -> R.string.token_not_in_held_items
                            else -> R.string.pi_not_in_held_items
                        }
                        if (shouldShowError) {
                            showError(notFoundErrorResId)
                        } else {
                            val invalidBarcode = !isSelectable(value, heldBox, heldItem)
                            if (invalidBarcode) {
                                showInvalidBarcode()
                            } else {
                                value = if (heldBox != null) {
                                    value.addToScannerState(box = heldBox, errorSink =  _errorState, referToBoxNumber = hasScopeCard)
                                } else {
                                    value.addToScannerState(instrument = heldItem, errorSink =  _errorState, referToBoxNumber = hasScopeCard)
                                }
                                soundResources.playSuccess()
                            }
                        }
                    }
                    // The lookup used status HANDED_OVER; one message covers every instrument
                    // type.
                    DEFECTIVE_FLOW_STEP -> {
                        val shouldShowError = heldBox == null && heldItem == null
                        if (shouldShowError) {
                            showError(R.string.box_is_not_available_to_add)
                        } else {
                            val invalidBarcode = !isSelectable(value, heldBox, heldItem)
                            if (invalidBarcode) {
                                showInvalidBarcode()
                            } else {
                                value = if (heldBox != null) {
                                    value.addToScannerState(box = heldBox, errorSink =  _errorState, referToBoxNumber = hasScopeCard)
                                } else {
                                    value.addToScannerState(instrument = heldItem, errorSink =  _errorState, referToBoxNumber = hasScopeCard)
                                }
                                soundResources.playSuccess()
                            }
                        }
                    }
                    // Only an item leads on: a matched box alone gets the not-available alert. On
                    // success it navigates with ReportType.DESTROYED and plays no sound.
                    DISPOSAL_FLOW_STEP_FOR_REPORT_FLOW -> {
                        if (heldItem != null) {
                            navigator.navigateDirections(ReportNavigationDirections.ShowSRFReportCardScreen(heldItem, ReportType.DESTROYED))
                        } else {
                            showAlert(R.string.payment_instrument_is_not_available_to_delete)
                            value = value.withResume(false)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being reported as a
                // failed scan.
                throw e
            } catch (e: Exception) {
                // With the new endpoint, the error is handled here with a sound and resume set to
                // false. The older path only shows the error.
                if (configuration.configuration.useNewSendAndReceiveEndpoint) {
                    soundResources.playError()
                    _errorState.showError(e, flowMode)
                    value = value.withResume(false)
                } else {
                    _errorState.showError(e, flowMode)
                }
            }
        }
    }

    /**
     * flowStep values that processCode acts on; any other number only updates the label.
     */
    companion object {
        const val MOVE_INTO_BOX_FLOW_STEP = 11
        const val IMPORT_FLOW_STEP = 13
        const val DISPOSAL_FLOW_STEP = 15
        const val DISPOSAL_FLOW_STEP_FOR_REPORT_FLOW = 17
        const val DEFECTIVE_FLOW_STEP = 18

        // Barcode format value of a QR code
        const val QR_FORMAT = 256
    }
}
