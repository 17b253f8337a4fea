/*
 * Declares a suspend operation acting on one box identified by barcode.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

interface MarkBarcodeUseCase {
    suspend fun execute(barcode: String)
}
