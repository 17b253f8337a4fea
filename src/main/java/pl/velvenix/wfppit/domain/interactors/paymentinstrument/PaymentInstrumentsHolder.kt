/*
 * Receives the payment instruments repository by injection but keeps it private behind an empty
 * body.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

class PaymentInstrumentsHolder @Inject internal constructor(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
) {
}
