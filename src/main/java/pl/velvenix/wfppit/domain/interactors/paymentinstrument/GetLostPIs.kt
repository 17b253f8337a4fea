package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

/**
 * Gives the distribute view models the repository that looks up the payment instruments
 * distributed to an id number, for reporting them as lost.
 */
class GetLostPIs @Inject constructor(
    val repository: PaymentInstrumentsRepository,
)
