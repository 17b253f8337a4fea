/*
 * Declares the Retrofit endpoints for a distribution site: two paged reads, of beneficiaries and
 * of items, and two posts that distribute or cancel. Every path carries the item type.
 */
package api

import org.joda.time.DateTime
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiariesResponseModel
import pl.velvenix.network.countries.zw.models.ZWCancelableRequestsModel
import pl.velvenix.network.countries.zw.models.ZWDistributableRequestsModel
import pl.velvenix.network.countries.zw.models.ZWItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SendReceiveApi {
    /**
     * When page or fromDate is null, Retrofit leaves that query parameter out; size is always
     * sent.
     */
    @GET("api/pit2/v1/zw/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime?

    ): ZWBeneficiariesResponseModel

    /**
     * Takes the same paging and date parameters as getBeneficiaries.
     */
    @GET("api/pit2/v1/zw/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime?

    ): ZWItemsResponseModel

    /**
     * Sends the request model as the body and reads no response body; unlike the reads, its only
     * path value is the type.
     */
    @POST("api/pit2/v1/zw/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body distribution: ZWDistributableRequestsModel
    )

    @POST("api/pit2/v1/zw/distribution/{type}/cancel")
    suspend fun cancelDistribution(
        @Path("type") type: ItemTypeModel,
        @Body distribution: ZWCancelableRequestsModel
    )
}
