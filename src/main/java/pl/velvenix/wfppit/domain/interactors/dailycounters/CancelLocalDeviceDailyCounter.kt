/*
 * Records cancelled distributions for a list of barcodes in the on-device daily counters. The
 * canceled-counter delete for the session idToken runs first on every call, and then the
 * DISTRIBUTED counters for those barcodes are looked up. If any are found, the ones dated today
 * are given the cancelled status under the distribution counter type. If none are found, a
 * DISTRIBUTION_CANCELED row is inserted for each barcode instead.
 */
package pl.velvenix.wfppit.domain.interactors.dailycounters

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.chrono.ISOChronology
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.domain.model.DeviceDailyCounterStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import app.data.entity.DeviceDailyCounterEntity
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats

class CancelLocalDeviceDailyCounter(
        private val deviceDailyCountersRepository: DeviceDailyCountersRepository,
        private val userSessionReader: UserSessionReader
) {
    /**
     * The type argument is used only in the insert branch, where a null type is stored as an empty
     * subtype code.
     */
    suspend operator fun invoke(barcodes: List<String>, type: PaymentInstrumentSubType?) {

        val counterType = DailyCountersType.DISTRIBUTION
        val idToken = userSessionReader.idToken
        deviceDailyCountersRepository.deleteCanceledCounters(idToken)
        val localDevCounters = deviceDailyCountersRepository
                .getAllLocalDeviceDailyCountersForBarcodes(barcodes, idToken, DeviceDailyCounterStatus.DISTRIBUTED)

        // The branch depends on whether any DISTRIBUTED counter matched at all, not on whether any
        // of them is from today.
        if (localDevCounters.isNotEmpty()) {
            val canceledBarcodes = barcodes
                    .flatMap { barcode ->
                        localDevCounters
                                .filter {
                                    // A counter is kept only when its barcode matches and its
                                    // stored ISO date-time falls on today's local date. For
                                    // example, a counter for the same barcode dated yesterday is
                                    // not passed on.
                                    it.barcode == barcode
                                            && LocalDate().compareTo(LocalDate(DateFormats
                                            .parseIsoDateTime(it.date).millis,
                                            ISOChronology.getInstance())) == 0
                                }
                    }
            // When counters exist but none is dated today, this call receives an empty list.
            deviceDailyCountersRepository.setLocalDeviceDailyCountersCanceledStatus(
                    canceledBarcodes.map { it.barcode }, counterType)
        } else {

            // Each inserted row carries the current date-time, the session user id and the idToken
            // as its site id.
            for (barcode in barcodes) {
                deviceDailyCountersRepository.deviceDailyCounterDao.insertBeneficiary(
                        DeviceDailyCounterEntity(
                                barcode = barcode,
                                date = DateFormats.formatIsoDateTime(DateTime()),
                                subType = type?.code ?: "",
                                user = userSessionReader.userId,
                                siteId = idToken,
                                status = DeviceDailyCounterStatus.DISTRIBUTION_CANCELED.code))

            }
        }

    }
}
