/*
 * Takes the payment instruments repository by injection and keeps it private, with no members that
 * use it.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

class PaymentInstrumentsAccess @Inject internal constructor(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository
)
