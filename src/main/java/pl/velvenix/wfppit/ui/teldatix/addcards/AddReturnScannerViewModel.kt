package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import extensions.isAvailableAt
import extensions.showError
import extensions.showErrorDialog
import extensions.showErrorMessage
import extensions.withScannedItem
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.BoxPiDetailErrorMapper
import pl.velvenix.wfppit.utils.StringResources
import validation.isValidFor

class AddReturnScannerViewModel(
  owner: SavedStateRegistryOwner,
  defaultArgs: Bundle?
) : ScannerViewModel(owner, defaultArgs), KoinComponent {
  private val stringResources: StringResources by inject()

  override fun processCode(
    scannerViewType: ScannerViewType?,
    codeString: String?,
    isScanned: Boolean,
    barcodeFormat: Int
  ) {
    viewModelScope.launch {
      try {
        val isCameraAvailableAndSelected =
          configuration.isCameraAvailable && scannerViewType == ScannerViewType.CAMERA
        // Every lookup and label below uses the upper-cased code, so input case never affects a
        // match.
        val code = codeString?.uppercase()
        val scannedCodeLabel = if (!isScanned) {
          null
        } else if (scannerViewType == ScannerViewType.NFC) {
          stringResources.format(R.string.scanned_item_nfc_serial_number, code)
        } else if (barcodeFormat == 256) {
          // 256 is the QR code barcode format
          stringResources.format(R.string.scanned_qr_code_number, code)
        } else {
          stringResources.format(R.string.scanned_item_number, code)
        }
        // The label is stored before the blank check, so an empty scan still shows it; for typed
        // (not scanned) codes it is cleared to null.
        value = value.copy(scannedCodeLabel = scannedCodeLabel)
        // A null or blank code stops here, before any local or remote lookup.
        if (code.isNullOrBlank()) {
          showMessage(R.string.PI_id_is_empty)
          return@launch
        }
        when (value.actionType) {
          ScannerActionType.ADD_PAYMENT_INSTRUMENT -> {
            loadLocalPIs()
            loadHeldItemsAndBoxes(code, scannerViewType)
            updateSelection(code, scannerViewType)
            if (configuration.isVoucherAvailable() &&
              configuration.settings.isOfflineModeEnabled &&
              hasExpiredPaymentInstrument()
            ) {
              showMessage(R.string.some_vouchers_expired)
            }
            val instrument = selectedPaymentInstrument
            // The item is rejected only when there is neither a valid instrument nor an available
            // box; a valid instrument skips the box check entirely.
            if (instrument == null || !instrument.isValidFor(clock.now())) {
              val box = selectedBox
              if (box == null || !box.isAvailableAt(clock.now())) {
                handleInvalidItem()
                value = value.withLoading(false)
                return@launch
              }
            }
            // Nothing is added unless addOnScan is set. When both a box and an instrument are
            // selected, the box wins.
            value = if (addOnScan && (selectedPaymentInstrument != null || selectedBox != null)) {
              scanSounds.playSuccess()
              if (selectedBox != null) {
                value.withScannedItem(
                  box = selectedBox,
                  errorSink = errorSink,
                  isCameraScan = isCameraAvailableAndSelected
                )
              } else {
                value.withScannedItem(
                  paymentInstrument = selectedPaymentInstrument,
                  errorSink = errorSink,
                  isCameraScan = isCameraAvailableAndSelected
                )
              }
            } else {
              handleInvalidItem()
              value.withLoading(false)
            }
          }

          ScannerActionType.ADD_TO_RETURN -> {
            loadLocalPIs()
            val instrument = findPaymentInstrument(value.localPaymentInstruments, code, scannerViewType)
            if (instrument == null) {
              handleInvalidItem()
              value = value.withLoading(false)
            } else if (value.addedPaymentInstruments.contains(instrument)) {
              value = value.withDuplicateWarning(true).withLoading(false)
                .copy(duplicatedPaymentInstrument = instrument)
            } else {
              value = value.withScannedItem(
                paymentInstrument = instrument,
                errorSink = errorSink,
                isCameraScan = isCameraAvailableAndSelected
              )
            }
          }

          ScannerActionType.RETURN_BOX -> {
            loadLocalPIs()
            try {
              // Camera scans are treated as scopecard numbers, every other input as a serial
              // number.
              val barcodeType =
                if (isCameraAvailableAndSelected) BarcodeType.SCOPECARD_NUMBER else BarcodeType.SERIAL_NUMBER
              val boxPiDetail =
                getBoxPiDetails(
                  code,
                  DetailsStatus.FOR_DISTRIBUTION,
                  barcodeType
                )
              // The lookup error is stored even when a box or instrument is found, so the state
              // always reflects the latest lookup.
              value = value.copy(boxPiDetailError = boxPiDetail.error)
              val newState = if (boxPiDetail.box != null) {
                val box = getBoxByCode(code)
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
                val error = boxPiDetail.error
                // The mapped lookup error is shown only in offline voucher mode; otherwise the
                // code is handled like any invalid item.
                if (error != null &&
                  configuration.settings.isOfflineModeEnabled &&
                  configuration.isVoucherAvailable()
                ) {
                  showMessage(BoxPiDetailErrorMapper.toMessageRes(error))
                  value.withLoading(false)
                } else {
                  handleInvalidItem()
                  value.withLoading(false)
                }
              }
              value = newState
            } catch (e: UnknownHostException) {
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

          ScannerActionType.SHOW_DETAILS -> {
            loadLocalPIs()
            val instrument = findPaymentInstrument(value.localPaymentInstruments, code, scannerViewType)
            if (instrument == null) {
              if (configuration.isVoucherAvailable()) {
                showMessage(R.string.no_voucher_in_db)
              } else {
                showMessage(R.string.no_payment_instrument_in_db)
              }
              value = value.withLoading(false)
            } else {
              navigator.navigate(CardsScreenDirections.toPaymentInstrumentDetails(instrument.number))
            }
          }

          else -> Unit
        }
      } catch (e: Exception) {
        // In offline mode a missing host is not an error; the error sound and detailed dialog are
        // used only when detailed errors are enabled. Loading is always cleared afterwards.
        if (e is UnknownHostException && configuration.settings.isOfflineModeEnabled) {
          showMessage(R.string.voucher_is_not_available_for_this_action)
        } else if (configuration.settings.useDetailedErrors) {
          scanSounds.playError()
          errorSink.showErrorDialog(e, errorRequestCode)
        } else {
          errorSink.showError(e, errorRequestCode)
        }
        value = value.withLoading(false)
      }
    }
  }
}
