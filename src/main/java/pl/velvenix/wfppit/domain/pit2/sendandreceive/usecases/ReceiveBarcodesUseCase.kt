/*
 * Declares a suspend operation taking a barcode, BoxHandoverable items and box strings.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import app.sendreceive.BoxHandoverable

interface ReceiveBarcodesUseCase {
    suspend fun execute(
        barcode: String,
        hardcoded: List<BoxHandoverable>,
        boxes: List<String>,
    )
}
