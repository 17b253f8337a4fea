/*
 * Hands a batch of boxes and barcodes over to an office through the repository, for the session's
 * country and the configured item type.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import extensions.getCountry
import javax.inject.Inject
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository
import app.sendreceive.BoxHandoverable

class SendBatchUseCaseImpl @Inject constructor(
    val repository: SendAndReceiveRepository,
    val sessionReader: UserSessionReader,
    val configuration: CountrySessionConfig
): SendBatchUseCase {

    override suspend fun sendBatch(boxes: List<BoxHandoverable>, barcodes: List<String>, office: Office) {
        // A null country from the session throws NullPointerException, so no handover happens;
        // both lists go to the repository as given.
        repository.handover(getCountry(sessionReader) ?: throw NullPointerException("Country is null!"), configuration.configuration.itemType, office, boxes, barcodes)
    }
}
