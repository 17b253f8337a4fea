/*
 * Implements ReturnBoxesUseCase by calling the repository's addToOffice with the session country,
 * configured item type and both lists as given. No barcode, office ID or token is sent, and a null
 * country throws NullPointerException first.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class ReturnBoxesUseCaseImpl(
    private val repository: SendAndReceiveRepository,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
) : ReturnBoxesUseCase {
    override suspend fun execute(
        hardcoded: List<BoxHandoverable>,
        boxes: List<String>,
    ) {
        repository.addToOffice(getCountry(sessionReader) ?: throw NullPointerException("Country is null!"), configuration.configuration.itemType, hardcoded, boxes)
    }
}
