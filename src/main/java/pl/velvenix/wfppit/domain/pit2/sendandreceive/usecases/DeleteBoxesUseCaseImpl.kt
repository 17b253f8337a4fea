/*
 * Implements DeleteBoxesUseCase by handing both lists unchanged to the repository's
 * addForDistribution call. The call also gets the session country, the configured item type and
 * the session ID token. When the session has no country, a NullPointerException is thrown and the
 * repository is never reached.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class DeleteBoxesUseCaseImpl(
    private val repository: SendAndReceiveRepository,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
) : DeleteBoxesUseCase {
    override suspend fun execute(
        hardcoded: List<BoxHandoverable>,
        boxes: List<String>,
    ) {
        // The country is resolved before the token, so a missing country throws before idToken
        // is called.
        repository.addForDistribution(
            getCountry(sessionReader) ?: throw NullPointerException("Country is null!"),
            configuration.configuration.itemType,
            sessionReader.idToken,
            hardcoded,
            boxes,
        )
    }
}
