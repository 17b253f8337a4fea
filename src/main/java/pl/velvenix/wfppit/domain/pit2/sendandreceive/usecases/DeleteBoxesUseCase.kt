/*
 * Declares a suspend operation taking BoxHandoverable items and box strings.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import app.sendreceive.BoxHandoverable

interface DeleteBoxesUseCase {
    suspend fun execute(
        hardcoded: List<BoxHandoverable>,
        boxes: List<String>,
    )
}
