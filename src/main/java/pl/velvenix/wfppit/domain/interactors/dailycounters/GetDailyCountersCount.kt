/*
 * Counts today's items for a daily counter. With the new send-and-receive endpoints, the items
 * repository is asked for its count on today's ISO date. Otherwise the payment instruments DAO
 * counts rows matching the session idToken, today's date, the statuses picked from the counter
 * type and the supported subtype codes.
 */
package pl.velvenix.wfppit.domain.interactors.dailycounters

import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.session.CountrySessionConfig
import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.domain.common.distribution.ItemsRepository

class GetDailyCountersCount(
        private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
        private val itemsRepository: ItemsRepository,
        private val getSupportedSubTypes: PaymentSubTypeProvider,
        private val sessionReader: UserSessionReader,
        private val configuration: CountrySessionConfig
) {

    suspend operator fun invoke(counterType: DailyCountersType): Int {
        return if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            // The counter type is ignored on this path.
            itemsRepository.getCountByDate(DateFormats.isoDateFormatter.print(LocalDateTime()))
        } else {
            // DISTRIBUTION counts both DISTRIBUTED and REDEEMED rows, while every other counter
            // type counts REDEEMED rows only.
            val statuses = when (counterType) {
                DailyCountersType.DISTRIBUTION -> listOf(DistributionBoxTab.DISTRIBUTED, DistributionBoxTab.REDEEMED)
                else -> listOf(DistributionBoxTab.REDEEMED)
            }
            val idToken = sessionReader.idToken
            val subTypes = getSupportedSubTypes.getSubTypes()
            // The date is printed with the same ISO formatter as in the other branch.
            paymentInstrumentsRepository.dao.getDailyCountersCount(
                    idToken,
                    DateFormats.isoDateFormatter.print(LocalDateTime()),
                    statuses.map { it.code },
                    subTypes.map { it.code })
        }
    }

}
