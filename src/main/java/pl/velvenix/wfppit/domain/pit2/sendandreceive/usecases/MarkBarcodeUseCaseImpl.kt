/*
 * Implements MarkBarcodeUseCase by calling the repository's deleteBox with the session country,
 * the configured item type and the barcode. No ID token is passed. A missing country throws
 * NullPointerException before the repository call.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class MarkBarcodeUseCaseImpl(
    private val repository: SendAndReceiveRepository,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
) : MarkBarcodeUseCase {
    override suspend fun execute(barcode: String) {
        repository.deleteBox(
            getCountry(sessionReader) ?: throw NullPointerException("Country is null!"),
            configuration.configuration.itemType,
            barcode,
        )
    }
}
