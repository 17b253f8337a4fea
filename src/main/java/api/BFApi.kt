/*
 * Retrofit suspend endpoints for one item type at a distribution site. Two GETs read the site's
 * beneficiaries and items a page at a time, and two POSTs send the device's distributions and
 * cancellations as JSON bodies. The POSTs return nothing, and Retrofit throws on a non-success
 * status, so a failed upload reaches the caller only as an exception.
 */
package api

import org.joda.time.DateTime
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.bf.models.BFBeneficiariesResponseModel
import pl.velvenix.network.countries.bf.models.BFCancelableRequestsModel
import pl.velvenix.network.countries.bf.models.BFDistributableRequestsModel
import pl.velvenix.network.countries.bf.models.BFItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Burkina Faso card distribution, as Zimbabwe's (SendReceiveApi): a site's beneficiaries and items,
 * page by page, changed since a time, and the distributions and cancellations made on the device.
 */
interface BFApi {
    @GET("api/pit2/v1/bf/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime?
    ): BFBeneficiariesResponseModel

    /**
     * Takes the same paging and since-time parameters as fetchBeneficiaries, but returns item
     * records for the site.
     */
    @GET("api/pit2/v1/bf/distribution/{type}/{distributionSiteId}/items")
    suspend fun createDistributionItem(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String?,
        @Query("page") page: String?,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime?
    ): BFItemsResponseModel

    @POST("api/pit2/v1/bf/distribution/{type}/distribute")
    suspend fun postDistributableRequests(
        @Path("type") type: ItemTypeModel,
        @Body distribution: BFDistributableRequestsModel
    )

    @POST("api/pit2/v1/bf/distribution/{type}/cancel")
    suspend fun postCancelableRequests(
        @Path("type") type: ItemTypeModel,
        @Body distribution: BFCancelableRequestsModel
    )
}
