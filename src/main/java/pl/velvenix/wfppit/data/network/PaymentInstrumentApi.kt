/*
 * Retrofit calls that act on payment instruments: final check, badge counts, lost reports and
 * lookups, custodianship and site changes, SIM card updates, distribution, cancellation, return
 * and redemption. Most actions return Response<Void>, so the caller inspects the status; the ones
 * without a return type rely on Retrofit throwing on an error status.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.LostItemsDataModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentInstrumentApi {
    @POST("api/v7/payment-instruments/final-check")
    suspend fun finalCheck(@Body request: FinalCheckRequest): Response<Void>

    /**
     * Each subTypes entry is sent as a separate subTypes query pair.
     */
    @GET("api/v7/payment-instruments/counts")
    suspend fun getTabsBadgeCounts(@Query("subTypes") subTypes: List<String>): Response<TabsBadgeCount>

    @POST("api/v7/payment-instruments/lost")
    suspend fun reportAsLost(@Body request: ReportAsLostRequest): Response<Void>

    @GET("api/v7/payment-instruments/lost/{idNumber}")
    suspend fun getLostItems(@Path("idNumber") idNumber: String): LostItemsDataModel

    /**
     * There is no return type, so success is simply the call completing, and an HTTP error status
     * throws instead of being returned.
     */
    @POST("api/v7/custodianships")
    suspend fun changeCustodianship(@Body request: ChangeCustodianshipRequest)

    @POST("api/v7/payment-instruments/simcard-update")
    suspend fun updateSimCards(@Body request: UpdateSimCardsRequest): Response<Void>

    @POST("api/v7/payment-instruments/distribute/cancel")
    suspend fun cancelDistribution(@Body request: CancelDistributionRequest): Response<Void>

    @POST("api/v7/payment-instruments/return")
    suspend fun returnPaymentInstrument(@Body request: ReturnRequest): Response<Void>

    @POST("api/v7/payment-instruments/distribute")
    suspend fun distribute(@Body request: DistributeRequest): Response<Void>

    @POST("api/v7/payment-instruments/redeem")
    suspend fun redeem(@Body request: RedeemRequest): Response<Void>

    @POST("api/v7/payment-instruments/change-distribution-site")
    suspend fun changeDistributionSite(@Body request: ChangeDistributionSiteRequest)
}
