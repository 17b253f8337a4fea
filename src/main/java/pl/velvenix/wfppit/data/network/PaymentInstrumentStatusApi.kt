/*
 * Paged reads of payment-instrument status: one per box tab, with a search string and required
 * subtypes, and one mobile-status feed per distribution site. Both return parsed bodies, so an
 * error status throws.
 */
package pl.velvenix.wfppit.data.network

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentInstrumentStatusApi {

    @GET("api/v7/payment-instruments/status/{boxTab}")
    suspend fun getPaymentInstrumentStatus(
        @Path("boxTab") boxTab: String,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("subTypes") subTypes: List<String>,
        @Query("search") search: String,
    ): SRFBoxTabResponse

    /**
     * Any null page, fromDate, flow or piSubType is omitted from the query.
     */
    @GET("api/v7/payment-instruments/mobile-status")
    suspend fun getMobileStatus(
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("fromDate") fromDate: String?,
        @Query("flow") flow: String?,
        @Query("piSubType") piSubType: String?
    ): DistributionBoxesResponse

}
