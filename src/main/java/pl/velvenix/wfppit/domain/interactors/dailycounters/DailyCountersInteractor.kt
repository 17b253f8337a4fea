/*
 * Counts today's daily counters for the signed-in user and picks one of two stores by the
 * useNewSendAndReceiveEndpoints configuration flag. Both paths print the current local date with
 * isoDateFormatter as the day key. The flag path passes that date, the session item type and
 * idToken to DeviceDailyCounterRepository. The other path builds supported sub-type codes and one
 * status code from the counter type, then queries the DAO.
 */
package pl.velvenix.wfppit.domain.interactors.dailycounters

import repositories.DeviceDailyCounterRepository
import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.domain.model.DeviceDailyCounterStatus
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import app.session.PaymentSubTypeProvider as GetSupportedSubTypesUseCase

class DailyCountersInteractor(
    private val deviceDailyCountersRepository: DeviceDailyCountersRepository,
    private val deviceDailyCounterRepository: DeviceDailyCounterRepository,
    private val userSessionReader: UserSessionReader,
    private val getSupportedSubTypes: GetSupportedSubTypesUseCase,
    private val configuration: CountrySessionConfig
) {
    /**
     * The type argument only matters on the older path; with the flag on, every type gives the
     * same count.
     */
    suspend fun countDailyCounters(type: DailyCountersType): Int {
        return if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            val today = LocalDateTime()
            val currentDailyCounterDate = DateFormats.isoDateFormatter.print(today)
            return deviceDailyCounterRepository.count(currentDailyCounterDate, userSessionReader.itemType,
                userSessionReader.idToken)
        } else {
            val subTypes = getSupportedSubTypes.getSubTypes().map { subType -> subType.code }
            val userId = userSessionReader.idToken
            // DISTRIBUTION selects the DISTRIBUTED status code and every other type falls to
            // REDEEMED, so any new DailyCountersType would count redemptions.
            val statuses = when (type) {
                DailyCountersType.DISTRIBUTION -> {
                    listOf(DeviceDailyCounterStatus.DISTRIBUTED).map { status -> status.code }
                }
                else -> {
                    listOf(DeviceDailyCounterStatus.REDEEMED).map { status -> status.code }
                }
            }
            // The date comes from the device clock at call time, so a call just after midnight
            // counts the new day, starting from whatever that day holds.
            val today = LocalDateTime()
            val currentDailyCounterDate = DateFormats.isoDateFormatter.print(today)
            // Both code lists are copied into ArrayList<String?> to match the DAO parameter types,
            // and idToken is passed in the user id position.
            deviceDailyCountersRepository.deviceDailyCounterDao.countCounters(currentDailyCounterDate, userId, ArrayList<String?>(subTypes), ArrayList<String?>(statuses))
        }
    }
}
