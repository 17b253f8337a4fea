/*
 * Contract for syncing disbursements with the server: fetch already-distributed events for a site,
 * upload their ids, report a new one, and clear the sync queue.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.network.PSAlreadyDistributedEventsResponse
import pl.velvenix.wfppit.data.network.model.DisbursementAlreadyDistributedEventModel
import pl.velvenix.wfppit.domain.model.DisbursementAlreadyDistributedEvent
import retrofit2.Response

interface DisbursementRemoteSource {
    suspend fun clearSyncQueue()
    /**
     * Page, size and fromDate are nullable; the Retrofit Response is returned unchecked.
     */
    suspend fun fetchDisbursements(
        distributionSiteId: String,
        variants: List<String>,
        page: String?,
        size: Int?,
        fromDate: String?
    ): Response<PSAlreadyDistributedEventsResponse>

    suspend fun uploadDisbursementIds(events: Set<DisbursementAlreadyDistributedEventModel>)
    suspend fun reportAlreadyDistributed(alreadyDistributedEvent: DisbursementAlreadyDistributedEvent)
}
