/*
 * Forwards a distribution-site change request to the payment instruments repository's API in one
 * suspending call. Nothing is checked, mapped or stored locally on the way, and any failure from
 * the API reaches the caller.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.ChangeDistributionSiteRequest

class ChangeDistributionSiteInteractor @Inject internal constructor(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository
) {

    suspend fun changeDistributionSite(changeDistributionSiteRequest: ChangeDistributionSiteRequest) {
        paymentInstrumentsRepository.api.changeDistributionSite(changeDistributionSiteRequest)
    }
}
