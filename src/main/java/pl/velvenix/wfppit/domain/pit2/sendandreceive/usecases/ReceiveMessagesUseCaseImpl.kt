/*
 * Fetches send-and-receive counts from the repository for the session's country and the configured
 * item type.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import javax.inject.Inject
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository
import app.sendreceive.SendAndReceiveCounts

class ReceiveMessagesUseCaseImpl @Inject constructor(
    val repository: SendAndReceiveRepository,
    val sessionReader: UserSessionReader,
    val configuration: CountrySessionConfig
) : ReceiveMessagesUseCase {

    /**
     * getCountry reads the country from the session; when it yields null, the call throws
     * NullPointerException before the repository is reached.
     */
    override suspend fun receiveMessages(): SendAndReceiveCounts = repository.getSendAndReceiveCounts(getCountry(sessionReader) ?: throw NullPointerException("Country is null!"), configuration.configuration.itemType)
}
