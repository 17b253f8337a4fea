package pl.velvenix.wfppit.domain.interactors.sync

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.db.dao.delete
import pl.velvenix.wfppit.data.db.dao.deleteAll
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.SynchronizationException
import pl.velvenix.wfppit.utils.formatIsoDateTime
import pl.velvenix.wfppit.utils.CrashReporter
import java.util.Date
import java.util.LinkedHashSet

class SyncBeneficiaries(
    private val beneficiariesRepository: BeneficiariesRepository,
    private val sessionReader: UserSessionReader
) {
    private val logger = LoggerFactory.getLogger(SyncBeneficiaries::class.java)

    /**
     * Synchronizes beneficiaries from the server.
     *
     * This function fetches beneficiaries from the backend page by page and synchronizes them with
     * the local database. It also stores the server timestamp of the last response and reports errors.
     *
     * Without a stored server time the local beneficiaries are cleared before fetching; otherwise
     * the locally saved beneficiaries whose ids were not fetched are deleted afterwards.
     *
     * Chunking:
     * Fetched beneficiaries are saved in chunks whenever free memory runs low, so that a large
     * number of beneficiaries does not cause an out of memory error.
     */
    suspend operator fun invoke() = syncBeneficiaries()

    suspend fun syncBeneficiaries() {
        val currentFlow = sessionReader.flow
        if (currentFlow in FlowType.noSyncFlows || currentFlow in listOf(FlowType.VERIFICATION, FlowType.REDEMPTION)) {
            return
        }
        val localServerTime: DateTime? = sessionReader.loginTime
        val fullSync = localServerTime == null // empty DB or not synchronized DB
        val token = sessionReader.idToken
        if (fullSync) {
            // A full sync clears the table first, which is why the removal pass after the loop
            // runs only for incremental syncs.
            beneficiariesRepository.beneficiaryDao.deleteAll()
        }
        var totalResponseTimestamp: Date? = null
        // A null token requests the first page; the loop ends when a response carries no next
        // page.
        var nextPage: String? = null
        val fetchedBeneficiariesIds = LinkedHashSet<String>()
        val chunkOfBeneficiaries = LinkedHashSet<BeneficiaryModel>()

        do {
            val distributionCode = if (sessionReader.isLoggedIn) {
                sessionReader.selectedSubType
            } else {
                null
            }?.code
            val response = beneficiariesRepository.beneficiaryApi.getBeneficiaries(
                siteId = token,
                page = nextPage,
                piSubType = distributionCode,
                fromDate = localServerTime?.let { formatIsoDateTime(it) }
            )
            val data = response.body()
            if (response.isSuccessful) {
                val removedIds = data?.beneficiariesIds ?: emptyList()
                val updatedIds = data?.beneficiaries?.map { it.id } ?: emptyList()
                nextPage = data?.nextPage
                totalResponseTimestamp = data?.timestamp
                // Removed ids count as fetched too, so the cleanup after the loop keeps any saved
                // row whose id appears in either list.
                fetchedBeneficiariesIds.addAll(updatedIds + removedIds as Iterable<String>)
                data?.beneficiaries?.let { chunkOfBeneficiaries.addAll(it) }
                val runtime = Runtime.getRuntime()
                // Below 15% free memory the gathered pages are written and the set emptied;
                // whatever remains is saved after the loop.
                if (runtime.freeMemoryPercent() < 15.0f) {
                    beneficiariesRepository.saveBeneficiaries(chunkOfBeneficiaries)
                    chunkOfBeneficiaries.clear()
                }
            } else {
                logger.error("syncBeneficiaries failed: {}", response.raw().toString())
                val exception = SynchronizationException(response, "beneficiaries")
                CrashReporter.recordError(exception)
                // Throwing skips the stale-row cleanup and leaves the stored server time
                // unchanged, while chunks already written stay saved.
                throw exception
            }
        } while (nextPage != null)
        beneficiariesRepository.saveBeneficiaries(chunkOfBeneficiaries)
        if (!fullSync) {
            val savedBeneficiaries = beneficiariesRepository.getBeneficiaries()
            val beneficiariesToRemove = savedBeneficiaries.filter { it.id !in fetchedBeneficiariesIds }
            beneficiariesRepository.beneficiaryDao.delete(beneficiariesToRemove)
        }
        val lastSeenServerTime = totalResponseTimestamp
        // Joda treats a null instant as now, so a missing response timestamp stores the current
        // time.
        sessionReader.loginTime = DateTime(lastSeenServerTime)
    }
}
