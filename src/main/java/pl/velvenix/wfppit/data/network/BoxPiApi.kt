/*
 * A single lookup of box details by barcode. Each subTypes entry becomes a repeated subTypes query
 * parameter, and Retrofit omits null filters.
 */
package pl.velvenix.wfppit.data.network

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BoxPiApi {

    @GET("api/v7/box-pi/{barcode}/details")
    suspend fun getBoxPiDetails(
        @Path("barcode") barcode: String,
        @Query("subTypes") subTypes: List<String>?,
        @Query("status") status: String?,
        @Query("paymentInstrumentBarcodeType") paymentInstrumentBarcodeType: String?,
    ): BoxPiDetailResponse

}
