/*
 * Lists the payment instruments in one tab of a distribution box, and picks the data source from a
 * country session flag. When the new send-and-receive endpoints are off, it uses the payment
 * instruments repository. Otherwise it uses the shared items repository and wraps each result in a
 * PaymentInstrument.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.domain.common.distribution.ItemsRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.data.network.DistributionBoxTab.Companion.toDomain
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.session.CountrySessionConfig

/**
 * Gets [PaymentInstrument] by a combination of DistributionBoxNumber and [DistributionBoxTab]
 */
class GetPIsByBoxNumberAndTab(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val itemsRepository: ItemsRepository,
    private val configuration: CountrySessionConfig
) {
    suspend operator fun invoke(
        distributionBoxNumber: String,
        distributionBoxTab: DistributionBoxTab
    ): List<PaymentInstrument> {
        if (!configuration.configuration.useNewSendAndReceiveEndpoints) {
            return paymentInstrumentsRepository.getByBoxNumberAndTab(
                boxNumber = distributionBoxNumber,
                boxTab = distributionBoxTab
            )
        }
        return itemsRepository.getItemsByBoxNumber(
            boxTab = distributionBoxTab.toDomain(),
            boxNumber = distributionBoxNumber
        )
            .map {
                PaymentInstrument(it)
            }
    }
}
