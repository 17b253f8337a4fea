package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

/**
 * Has no members; provider id 0 builds it from the repository.
 */
class PaymentInstrumentsWrapper @Inject internal constructor(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
) {
}
