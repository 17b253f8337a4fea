/*
 * Reconciles today's local distribution counters with the stored payment instrument state.
 * Counters from earlier days are dropped. Barcodes the current admin marked DISTRIBUTED today are
 * then checked against their instruments. Counters whose instrument is neither DISTRIBUTED nor
 * REDEEMED are canceled and removed.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter
import pl.velvenix.wfppit.domain.model.DeviceDailyCounterStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DateFormats

class SyncLocalDeviceDistributions(
    private val deviceDailyCountersRepository: DeviceDailyCountersRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val cancelLocalDeviceDailyCounter: CancelLocalDeviceDailyCounter,
    private val sessionReader: UserSessionReader,
) {

    suspend operator fun invoke() {
        // This is today's date in ISO form, taken from local time; counters dated before it are
        // deleted first.
        val date = DateFormats.isoDateFormatter.print(LocalDateTime())
        deviceDailyCountersRepository.deleteBeforeDate(date)

        val adminId = sessionReader.idToken
        val distributedBarcodes = deviceDailyCountersRepository
            .getTodayDeviceDailyCounters(
                adminId,
                DeviceDailyCounterStatus.DISTRIBUTED
            ).map { it.barcode }
        val notDistributedBarcodes = paymentInstrumentsRepository
            .getByBarcodes(distributedBarcodes)
            .filter { it.boxTab != DistributionBoxTab.DISTRIBUTED && it.boxTab != DistributionBoxTab.REDEEMED }
            .map(PaymentInstrument::barcode)

        val localBarcodeToSync =
            notDistributedBarcodes.distinct().toList()
        cancelLocalDeviceDailyCounter(localBarcodeToSync, null)
        // This runs after the cancel, so the counters canceled just above are deleted as well.
        deviceDailyCountersRepository.deleteCanceledCounters(adminId = sessionReader.idToken)
    }
}
