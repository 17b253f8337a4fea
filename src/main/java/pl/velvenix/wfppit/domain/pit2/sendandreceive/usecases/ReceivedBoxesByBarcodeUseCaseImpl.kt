/*
 * Implements ReceivedBoxesByBarcodeUseCase through the repository's acceptHandoverAndHandover. The
 * interface's toOfficeId value, named barcode here, goes after the session country and configured
 * item type, followed by both lists unchanged. A null country throws NullPointerException before
 * the repository is reached.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class ReceivedBoxesByBarcodeUseCaseImpl(
    private val repository: SendAndReceiveRepository,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
) : ReceivedBoxesByBarcodeUseCase {
    override suspend fun execute(
        barcode: String,
        hardcoded: List<BoxHandoverable>,
        boxes: List<String>,
    ) {
        repository.acceptHandoverAndHandover(
            getCountry(sessionReader) ?: throw NullPointerException("Country is null!"),
            configuration.configuration.itemType,
            barcode,
            hardcoded,
            boxes,
        )
    }
}
