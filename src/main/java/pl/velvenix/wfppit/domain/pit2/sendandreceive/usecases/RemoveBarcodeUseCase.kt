/*
 * Declares a suspend operation that takes a single barcode string.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

interface RemoveBarcodeUseCase {
    suspend fun execute(barcode: String)
}
