/*
 * Returns the distributed payment instruments and picks one of two backends by a country
 * configuration flag. The older path asks PaymentInstrumentsRepository, passing the supported
 * subtypes. The newer path asks ItemsRepository and wraps each item in PaymentInstrument.
 */
package pl.velvenix.wfppit.domain.interactors.box

import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.data.network.DistributionBoxTab.Companion.toDomain
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.DateFormats
import app.session.PaymentSubTypeProvider
import pl.velvenix.domain.common.distribution.ItemsRepository

class GetDistributedItems(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val itemsRepository: ItemsRepository,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val configuration: CountrySessionConfig,
) {
    /**
     * When useForceSync is true, the current local time is sent as an ISO-formatted timestamp.
     * Otherwise null is sent.
     */
    suspend operator fun invoke(useForceSync: Boolean = false): List<PaymentInstrument> {
        val config = configuration.configuration
        val boxTab = DistributionBoxTab.DISTRIBUTED

        return if (!config.useNewSendAndReceiveEndpoints) {
            paymentInstrumentsRepository.getByBoxTab(
                if (useForceSync) DateFormats.isoDateFormatter.print(LocalDateTime()) else null,
                getSupportedSubTypes.getSubTypes(),
                boxTab
            )
        } else {
            // On this path the supported subtypes are not passed.
            itemsRepository.getItems(
                boxTab.toDomain(),
                if (useForceSync) DateFormats.isoDateFormatter.print(LocalDateTime()) else null,
            ).map {
                PaymentInstrument(it)
            }
        }

    }
}
