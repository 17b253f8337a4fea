/*
 * Implements RemoveBarcodeUseCase by asking the repository to confirm the box with the given
 * barcode, for the session's country and the configured item type.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import javax.inject.Inject
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class SendMessageUseCaseImpl @Inject constructor(
    val repository: SendAndReceiveRepository,
    val sessionReader: UserSessionReader,
    val configuration: CountrySessionConfig
) : RemoveBarcodeUseCase {

    override suspend fun execute(barcode: String) {
        // A null country throws NullPointerException before confirmBox runs.
        repository.confirmBox(getCountry(sessionReader) ?: throw NullPointerException("Country is null!"), configuration.configuration.itemType, barcode)
    }
}
