/*
 * Declares a suspend operation taking a target office ID, BoxHandoverable items and custody
 * barcodes.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import app.sendreceive.BoxHandoverable

interface ReceivedBoxesByBarcodeUseCase {
    suspend fun execute(
        toOfficeId: String,
        boxHandoverables: List<BoxHandoverable>,
        barcodesWithCustody: List<String>,
    )
}
