/*
 * Lists every payment instrument waiting for distribution, across all sites. Under the new
 * send-and-receive endpoints it reads the item repository's for-distribution tab. Otherwise it
 * reads the instrument repository's for-distribution and return-denied tabs, filtered by supported
 * subtypes.
 */
package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.data.network.DistributionBoxTab.Companion.toDomain
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.session.CountrySessionConfig
import app.session.PaymentSubTypeProvider
import pl.velvenix.domain.common.distribution.ItemsRepository

/**
 * Fetches items for distribution
 *
 **/
class GetForDistributionItems(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val itemsRepository: ItemsRepository,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val configuration: CountrySessionConfig
) {

    suspend operator fun invoke(): List<PaymentInstrument> {
        return if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            val tab = DistributionBoxTab.FOR_DISTRIBUTION.toDomain()
            // No subtype filter is applied on this path; every item in the tab is wrapped as a
            // PaymentInstrument.
            itemsRepository.getItems(tab, null).map { PaymentInstrument(it) }
        } else {
            // Site null is passed to both queries, and the subtype provider is asked again for
            // each one.
            val toDistribute = paymentInstrumentsRepository.getByBoxTab(
                site = null,
                paymentInstrumentSubType = getSupportedSubTypes.getSubTypes(),
                tab = DistributionBoxTab.FOR_DISTRIBUTION
            )
            val returnReason = paymentInstrumentsRepository.getByBoxTab(
                site = null,
                paymentInstrumentSubType = getSupportedSubTypes.getSubTypes(),
                tab = DistributionBoxTab.RETURN_DENIED
            )
            // Return-denied instruments come first: 2 of them plus 3 for distribution give a list
            // of 5 that starts with the 2.
            return returnReason + toDistribute
        }
    }
}
