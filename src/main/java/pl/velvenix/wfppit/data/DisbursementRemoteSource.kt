package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.domain.model.DisbursementAlreadyDistributedEvent
import retrofit2.v_2

interface DisbursementRemoteSource {
    suspend fun clearSyncQueue()
    /**
     * Status filters, site code and site page are optional; the token and governorate code are
     * always required.
     */
    suspend fun fetchDisbursements(
        token: String,
        status: List<Pair<String, Any>>?,
        governorateCode: String,
        distributionSiteCode: Int?,
        distributionSitePage: String?
    ): v_2<DisbursementsResponse>

    suspend fun uploadDisbursementIds(ids: Set<DisbursementUniqueId>)
    suspend fun reportAlreadyDistributed(alreadyDistributedEvent: DisbursementAlreadyDistributedEvent)
}
