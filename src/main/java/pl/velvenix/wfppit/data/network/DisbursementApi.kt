/*
 * Retrofit endpoints for disbursement: distribute, final-check and sync calls in a general, a td
 * and a ps variant, plus governorate info, default basket and already-distributed lookups. Every
 * method returns a Response, so HTTP errors reach the caller as status codes rather than
 * exceptions. The three distribute calls share one request body type.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.DisbursementDefaultAllowanceModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DisbursementApi {

    @POST("api/v7/td/disbursement/distribute")
    suspend fun distributeTd(@Body request: DisbursementDistributeRequest): Response<Void>

    /**
     * As in the sync and already-distributed calls below, page, size and fromDate are optional,
     * and Retrofit leaves any null one out of the URL.
     */
    @GET("api/v7/disbursement/governorate-info")
    suspend fun getGovernorateInfo(
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int?,
        @Query("fromDate") fromDate: String?,
    ): Response<GovernorateInfoResponse>

    @GET("api/v7/disbursement/sync")
    suspend fun syncDisbursementTransactions(
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int?,
        @Query("fromDate") fromDate: String?,
    ): Response<DisbursementTransactionsResponse>

    /**
     * The query key is literally variants[]. Each list entry is sent as its own variants[]=value
     * pair, so an empty list sends no variants at all.
     */
    @GET("api/v7/ps/disbursement/default-basket")
    suspend fun getDefaultBasket(
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("variants[]") variants: List<String>,
    ): Response<List<DisbursementDefaultAllowanceModel>>

    @POST("api/v7/disbursement/final-check")
    suspend fun finalCheckDisbursement(@Body request: DisbursementFinalCheckRequest): Response<Void>

    @GET("api/v7/ps/disbursement/sync")
    suspend fun syncPsDisbursement(
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("variants[]") variants: List<String>,
        @Query("page") page: String?,
        @Query("size") size: Int?,
        @Query("fromDate") fromDate: String?,
    ): Response<DisbursementTransactionsResponse>

    @POST("api/v7/disbursement/distribute")
    suspend fun distributeDisbursement(@Body request: DisbursementDistributeRequest): Response<Void>

    /**
     * This takes the same request type as distributeTd and distributeDisbursement; only the path
     * differs.
     */
    @POST("api/v7/ps/disbursement/distribute")
    suspend fun distributePsDisbursement(@Body request: DisbursementDistributeRequest): Response<Void>

    @GET("api/v7/td/disbursement/sync")
    suspend fun syncTdDisbursement(
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int?,
        @Query("fromDate") fromDate: String?,
    ): Response<DisbursementTransactionsResponse>

    @GET("api/v7/ps/disbursement/already-distributed")
    suspend fun getPsAlreadyDistributed(
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("variants[]") variants: List<String>,
        @Query("page") page: String?,
        @Query("size") size: Int?,
        @Query("fromDate") fromDate: String?,
    ): Response<PSAlreadyDistributedEventsResponse>

}
