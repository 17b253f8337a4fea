/*
 * Carries the nested payment instrument repository as a property, with no logic.
 */
package pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument

import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository

class NestedPIRepositoryHolder(
        val nestedPaymentInstrumentsRepository: NestedPaymentInstrumentsRepository
)
