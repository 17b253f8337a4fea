/*
 * Declares a suspend operation taking BoxHandoverable items and custody barcodes.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import app.sendreceive.BoxHandoverable

interface ReturnBoxesUseCase {
    suspend fun execute(
        boxHandoverables: List<BoxHandoverable>,
        barcodesWithCustody: List<String>,
    )
}
