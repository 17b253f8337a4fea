/*
 * Fetches tab badge counts for the payment subtypes the session supports, sending only their codes
 * to the API.
 */
package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.TabsBadgeCount
import app.session.PaymentSubTypeProvider

class GetPITabsBadgeCount(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val getSupportedSubTypes: PaymentSubTypeProvider
) {
    suspend operator fun invoke(): TabsBadgeCount? {
        val subTypes = getSupportedSubTypes().map { it.code }
        // An unsuccessful HTTP response yields null instead of a body, so callers must handle a
        // missing count.
        return paymentInstrumentsRepository.api.getTabsBadgeCounts(subTypes)
            .let { if (it.isSuccessful) it.body() else null }
    }
}
