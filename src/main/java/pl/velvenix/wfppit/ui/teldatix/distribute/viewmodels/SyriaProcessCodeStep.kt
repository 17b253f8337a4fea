/*
 * Normalizes one entered or scanned code, updates the view model state, and then hands the code to
 * the view model method that matches the current scan type. Exceptions from the state update or
 * from processing go to the view model's error handler and are logged.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class SyriaProcessCodeStep(
    private val codeString: String,
    private val viewModel: SyriaDistributeViewModel,
    private val isScanned: Boolean,
    private val scannerViewType: ScannerViewType,
    private val barcodeFormat: Int,
    private val document: Document?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Shadows the field so every later step sees the normalized code, e.g. " ab12\n"
            // becomes "AB12".
            val codeString = this.codeString.uppercase().trim()

            // The label is only computed for scanned input; typed input sets it to null, replacing
            // any earlier label.
            viewModel.value = (viewModel.value.withLoading2(false))
                .withScannedCodeLabel(if (isScanned) viewModel.getScannedCodeLabel(scannerViewType, codeString, barcodeFormat) else null)


            // Scan types not listed here leave the code unprocessed.
            when (viewModel.value.scanType) {
                ScanType.CARD -> viewModel.processCardScan(codeString, scannerViewType)
                ScanType.PIN -> viewModel.processPINScan(codeString, scannerViewType)
                ScanType.CARD_MAILER -> viewModel.processCardMailerScan(
                    codeString,
                    scannerViewType
                )
                ScanType.DOCUMENT -> viewModel.processDocumentScan(codeString, document)
                ScanType.VALIDATE_DOCUMENT -> {
                    viewModel.validateDocument(codeString, document)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            viewModel.handleError(e)
            viewModel.logger.error("process code exception: {}", e)
        }
    }

}
