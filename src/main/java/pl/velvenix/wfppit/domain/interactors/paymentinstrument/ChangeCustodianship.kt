/*
 * Sends a custodianship change request through the repository's API. Any exception is recorded
 * with the crash reporter and then rethrown, so callers still see the failure.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.utils.CrashReporter

class ChangeCustodianship(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository
) {

    suspend operator fun invoke(changeCustodianshipRequest: ChangeCustodianshipRequest) {
        try {
            paymentInstrumentsRepository.api.changeCustodianship(changeCustodianshipRequest)
        } catch (e: Exception) {
            CrashReporter.recordError(e)
            throw e
        }
    }
}
