/*
 * Only exposes a repository, which callers reach through its property.
 */
package pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument

import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository

class GetNestedPIDetails(val nestedPaymentInstrumentsRepository: NestedPaymentInstrumentsRepository) {

}
