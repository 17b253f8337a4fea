/*
 * Wraps DeviceDailyCounterDao, turning status enums into their codes for the queries and turning
 * returned rows into domain counters through toDailyCounter. Reads filter by user and status,
 * while deletes and cancellations act on status codes across the stored counters.
 */
package pl.velvenix.wfppit.data

import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.data.db.dao.DeviceDailyCounterDao
import pl.velvenix.wfppit.domain.model.DeviceDailyCounterStatus
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats

class DeviceDailyCountersRepository(
    val deviceDailyCounterDao: DeviceDailyCounterDao
) {
    /**
     * The DAO gets the user id first, then the status code, then the barcodes, which is not the
     * order of this method's parameters.
     */
    suspend fun getAllLocalDeviceDailyCountersForBarcodes(
        barcodes: List<String>,
        userId: String,
        status: DeviceDailyCounterStatus
    ) = this.deviceDailyCounterDao.getByBarcodes(
        userId,
        status.code,
        barcodes
    ).map { it.toDailyCounter() }

    /**
     * Today is the current local date and time printed with isoDateFormatter, so the result
     * depends on the device clock and time zone.
     */
    suspend fun getTodayDeviceDailyCounters(userId: String, status: DeviceDailyCounterStatus) =
        deviceDailyCounterDao.getBeneficiaries(
            DateFormats.isoDateFormatter.print(LocalDateTime()),
            userId,
            status.code
        ).map { it.toDailyCounter() }

    /**
     * A null adminId removes every counter with the distribution-cancelled status.
     */
    suspend fun deleteCanceledCounters(adminId: String?) {
        val status = DeviceDailyCounterStatus.DISTRIBUTION_CANCELED.code
        if (adminId == null) {
            deviceDailyCounterDao.deleteByStatus(status)
        } else {
            deviceDailyCounterDao.deleteBySiteAndStatus(adminId, status)
        }
    }

    /**
     * Removes the counters whose date does not contain the given day.
     */
    suspend fun deleteBeforeDate(date: String) = deviceDailyCounterDao.deleteBeneficiary(date)

    /**
     * Barcodes get the distribution-cancelled or redemption-cancelled code, depending on which
     * counter type is undone.
     */
    suspend fun setLocalDeviceDailyCountersCanceledStatus(
        barcodes: List<String>,
        type: DailyCountersType
    ) {
        val status = DeviceDailyCounterStatus.DISTRIBUTION_CANCELED
        when (type) {
            DailyCountersType.DISTRIBUTION_ONLY -> {
                deviceDailyCounterDao.replaceCounters(status.code, barcodes)
            }

            DailyCountersType.REDEMPTION_ONLY -> {
                deviceDailyCounterDao.replaceCounters(
                    DeviceDailyCounterStatus.REDEMPTION_CANCELED.code,
                    barcodes
                )
            }

            else -> {
                // Only DISTRIBUTION_ONLY and REDEMPTION_ONLY are accepted; any other type throws,
                // so callers must not pass it.
                throw UnsupportedOperationException("Undo action not supported in food distribution!")
            }
        }
    }
}
