/*
 * Reverses the distribution of one payment instrument by finding it among instruments in the
 * distributed tab but not the for-distribution tab, cancelling its daily counter when it has a
 * subtype, moving it back to the for-distribution tab locally and recording a cancelled
 * distribution. The local changes finish before the cancellation is sent to the server in a
 * coroutine launched on a separate scope. A failed or throwing send never undoes those local
 * changes; an exception is only logged.
 */
package pl.velvenix.wfppit.domain.interactors.distribution

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.CancelledDistributionsRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.utils.DateFormats
import app.session.PaymentSubTypeProvider

class UndoDistribution(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val cancelledDistributionsRepository: CancelledDistributionsRepository,
    private val workManager: WorkManager,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val cancelLocalDeviceDailyCounter: CancelLocalDeviceDailyCounter,
    private val coroutinesScopes: CoroutinesScopes
) {
    private val logger = LoggerFactory.getLogger(UndoDistribution::class.java)

    // Not read; each call keeps its own force-sync check result for its background undo request
    private var shouldForceSync = false

    /**
     * Throws when no instrument or more than one matches, and returns once the send is launched,
     * not when it completes.
     */
    suspend operator fun invoke(instrumentId: String) {
        val subTypes = getSupportedSubTypes()
        val forDistribution = paymentInstrumentsRepository.getByBoxTab(
            site = null,
            paymentInstrumentSubType = subTypes,
            tab = DistributionBoxTab.FOR_DISTRIBUTION
        )
        val distributed = paymentInstrumentsRepository.getByBoxTab(
            site = null,
            paymentInstrumentSubType = subTypes,
            tab = DistributionBoxTab.DISTRIBUTED
        )

        // Matching ignores case, so "ab1" finds an instrument whose id is "AB1"; singleOrNull
        // yields null on zero or several matches, which leads to the throw below.
        val paymentInstrument = distributed.minus(forDistribution).singleOrNull {
            it.id.equals(instrumentId, ignoreCase = true)
        } ?: run {
            logger.error("PI to undistribute was null")
            throw Exception("PI to undistribute was null")
        }

        // This local value, captured by the coroutine, decides whether force-sync work is
        // cancelled after a successful send.
        val shouldForceSync = setForceSyncWorker()
        paymentInstrument.subType?.let {
            cancelLocalDeviceDailyCounter(listOf(paymentInstrument.barcode), it)
        }
        setForceSyncWorker()
        paymentInstrumentsRepository.dao.updateBoxTab(paymentInstrument.id, DistributionBoxTab.FOR_DISTRIBUTION.code, DateFormats.formatIsoDateTime(DateTime()))
        val cancelledDistribution = cancelledDistributionsRepository.addCancelledDistribution(paymentInstrument.id)
        coroutinesScopes.getScope().launch {
            try {
                // Only a successful response saves the cancellation and may cancel force-sync
                // work; an unsuccessful response does neither and logs nothing.
                val result = paymentInstrumentsRepository.cancelDistributions(listOf(cancelledDistribution))
                if (result.isSuccessful) {
                    cancelledDistributionsRepository.saveCancelledDistributions(listOf(cancelledDistribution))
                    if (shouldForceSync) {
                        workManager.cancelAllWorkByTag("work_manager_force_sync_tag")
                    }
                }
            } catch (ex: Exception) {
                logger.error("Undo Distribution send request failed", ex)
            }
        }
    }
}
