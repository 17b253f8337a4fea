/*
 * Retrofit calls for nested payment instruments: a paged mobile-status listing per flow, a detail
 * lookup by barcode, and a batch update. The two reads return parsed bodies and throw on an error
 * status, while the update returns a Response for the caller to check.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.NestedPaymentInstrumentModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NestedPaymentInstrumentApi {

    @GET("api/v7/payment-instruments/nested/mobile-status/flows/{flow}")
    suspend fun getNestedMobileStatus(
        @Path("flow") flow: String,
        @Query("page") page: Int?,
        @Query("distributionSiteId") distributionSiteId: String,
        @Query("fromDate") fromDate: String?,
        @Query("size") size: Int?,
    ): NestedPIsResponse

    @GET("api/v7/payment-instruments/nested/{barcode}/details")
    suspend fun getNestedPaymentInstrumentDetails(@Path("barcode") barcode: String): NestedPaymentInstrumentModel

    @POST("api/v7/payment-instruments/nested")
    suspend fun updateNestedPaymentInstruments(@Body request: NestedPIsActionsRequest): Response<Void>

}
