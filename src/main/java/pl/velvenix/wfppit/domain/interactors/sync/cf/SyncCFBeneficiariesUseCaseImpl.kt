/*
 * Downloads beneficiaries page by page for the current session and stores them in the local
 * database, skipping excluded, verification and redemption flows. A stored server time switches to
 * incremental mode and is sent as the since value; without it, the table is cleared first.
 * Downloaded models are buffered, written early when memory runs low, and written again at the
 * end. Afterwards, stored rows whose ids were not seen are passed to insertAll, and the last
 * page's timestamp becomes the new server time.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.db.dao.deleteAll
import pl.velvenix.wfppit.data.db.dao.insertAll
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SynchronizationException
import java.util.Date

class SyncCFBeneficiariesUseCaseImpl(
        private val beneficiariesRepository: BeneficiariesRepository,
        private val sessionReader: UserSessionReader
) : SyncCFPaymentsUseCase {

    override suspend fun invoke() {
        val flow = sessionReader.flow
        if (flow in FlowType.excludedTypes
                || flow in listOf(FlowType.VERIFICATION, FlowType.REDEMPTION))
            return

        val serverTime = sessionReader.serverTime
        // Only the presence of a saved server time picks the mode: null means a full sync.
        val isIncremental = serverTime != null
        val token = sessionReader.idToken

        if (!isIncremental) {
            // The table is cleared before any request, so a full sync replaces every row.
            beneficiariesRepository.beneficiaryDao.deleteAll()
        }

        var page: String? = null
        var timestamp: Date? = null
        val ids: MutableSet<String> = mutableSetOf()
        // Despite its name, this set buffers whole models waiting to be saved, while ids collects
        // every id seen.
        val beneficiariesIds: MutableSet<BeneficiaryModel> = mutableSetOf()

        do {

            val since = serverTime?.let { DateFormats.format(it) }
            val response = beneficiariesRepository.beneficiaryApi.getBeneficiaries(token, page,
                    if (sessionReader.isLoggedIn) sessionReader.selectedSubType?.code else null,
                    since)

            if (!response.raw().isSuccessful) {
                logger.error("syncBeneficiaries failed: {}", response.raw().toString())
                // Pages already flushed stay saved, and the server time is not updated.
                throw SynchronizationException(response, "beneficiaries").also { CrashReporter.recordError(it) }
            }

            val body = response.body()
            val oldBeneficiariesIds = (body?.beneficiariesIds ?: emptyList())
            val newBeneficiariesModels = (body?.beneficiaries ?: emptyList())
            val newBeneficiariesIds = newBeneficiariesModels.map { it.id }
            ids.addAll((newBeneficiariesIds + oldBeneficiariesIds))
            beneficiariesIds.addAll(newBeneficiariesModels)
            // Flush the buffered models to the database before fetching the next page
            if (Runtime.getRuntime().freeMemoryPercent() < 15f) {
                // With 12% free memory, the buffer is saved now and cleared so those models are
                // not saved again at the end.
                beneficiariesRepository.saveBeneficiaries(beneficiariesIds)
                beneficiariesIds.clear()
            }

            page = body?.nextPage
            // Each page overwrites the timestamp, so the last page's value is kept.
            timestamp = body?.timestamp

        } while (page != null)

        beneficiariesRepository.saveBeneficiaries(beneficiariesIds)
        if (!isIncremental) {
            sessionReader.serverTime = DateTime(timestamp)
        } else {
            // Re-insert the stored beneficiaries that the server did not return in this sync
            val beneficiarities = beneficiariesRepository.getBeneficiaries()
            // If the server returned ids A and B and the table holds A, B and C, only C is passed
            // to insertAll.
            val filtered = beneficiarities.filter { !ids.contains(it.id) }
            beneficiariesRepository.beneficiaryDao.insertAll(filtered)
            sessionReader.serverTime = DateTime(timestamp)
        }

    }

    private val logger = LoggerFactory.getLogger(SyncCFBeneficiariesUseCaseImpl::class.java)
}
