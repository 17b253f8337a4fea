/*
 * Implements ReceiveBarcodesUseCase by passing the barcode and both lists unchanged to the
 * repository's changeSite, after the session country and configured item type. The country is
 * resolved first; when it is null, a NullPointerException is thrown and changeSite is never
 * called.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class ReceiveBarcodesUseCaseImpl(
    private val repository: SendAndReceiveRepository,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
) : ReceiveBarcodesUseCase {
    override suspend fun execute(
        barcode: String,
        hardcoded: List<BoxHandoverable>,
        boxes: List<String>,
    ) {
        repository.changeSite(
            getCountry(sessionReader) ?: throw NullPointerException("Country is null!"),
            configuration.configuration.itemType,
            barcode,
            hardcoded,
            boxes,
        )
    }
}
