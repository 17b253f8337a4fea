/*
 * Exposes the injected payment instruments repository as a public read-only property for callers.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

class PaymentInstrumentsUseCase @Inject internal constructor(
        val repository: PaymentInstrumentsRepository
)
