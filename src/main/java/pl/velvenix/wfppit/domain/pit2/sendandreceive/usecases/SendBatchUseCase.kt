/*
 * Declares a suspending handover of boxes and barcodes to one office.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import pl.velvenix.domain.common.types.Office
import app.sendreceive.BoxHandoverable

interface SendBatchUseCase {
    suspend fun sendBatch(boxes: List<BoxHandoverable>, barcodes: List<String>, office: Office)
}
