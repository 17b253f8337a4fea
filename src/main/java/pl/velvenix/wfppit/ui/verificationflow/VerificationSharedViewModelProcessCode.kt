/*
 * Handles a scanned or typed code in the verification flow. It clears the resume flag, stores a
 * label for scanned codes, then hands the code to document or card processing by the current scan
 * type. Any exception, including an unsupported scan type, goes to the error sink, the log and an
 * error sound.
 */
package pl.velvenix.wfppit.ui.verificationflow

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

suspend fun VerificationSharedViewModel.processCode(
    isScanned: Boolean,
    code: String,
    barcodeFormat: Int
) {
    try {
        val resumedData = (value as VerificationSharedData).copy(resume = false)

        val scanLabelValue: String? = if (!isScanned) {
            null
        } else if (barcodeFormat == 256) { // QR code format
            stringResources.formatString(R.string.scanned_qr_code_number, code)
        } else {
            stringResources.formatString(R.string.scanned_item_number, code)
        }
        // State is written before dispatch, so the processing functions see the cleared resume
        // flag and the new label.
        value = resumedData.copy(scannedCodeLabel = scanLabelValue)

        when ((value as VerificationSharedData).scanType) {
            ScanType.DOCUMENT -> processDocumentNumber(code)
            ScanType.CARD -> applyScannedCode(code)
            else -> {
                throw UnsupportedOperationException("${(value as VerificationSharedData).scanType} is not supported in verification scanner")
            }
        }
    } catch (e: Exception) {
        errorSink.showError(e)
        logger2.error("process code exception: {}", e)
        soundResources.playError()
    }
}
