package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

/**
 * Has no members.
 */
class PaymentInstrumentsWrapper @Inject internal constructor(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
) {
}
