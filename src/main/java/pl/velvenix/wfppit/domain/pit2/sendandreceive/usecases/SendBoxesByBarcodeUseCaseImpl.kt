/*
 * Implements SendBoxesByBarcodeUseCase through the repository's addToOfficeAndHandover. It passes
 * the session country and configured item type, then the interface's toOfficeId value (named
 * barcode here) and both lists unchanged. Without a session country, a NullPointerException is
 * thrown and no repository call is made.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class SendBoxesByBarcodeUseCaseImpl(
    private val repository: SendAndReceiveRepository,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
) : SendBoxesByBarcodeUseCase {
    override suspend fun execute(
        barcode: String,
        hardcoded: List<BoxHandoverable>,
        boxes: List<String>,
    ) {
        repository.addToOfficeAndHandover(
            getCountry(sessionReader) ?: throw NullPointerException("Country is null!"),
            configuration.configuration.itemType,
            barcode,
            hardcoded,
            boxes,
        )
    }
}
