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
 * Burkina Faso card distribution: beneficiaries and items changed since a time, and the
 * distributions and cancellations made on the device.
 */
interface BFApi {
    @GET("api/pit2/v1/bf/distribution/{type}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Query("idNumber") idNumber: String,
        @Query("idType") idType: String?,
        @Query("pageSize") pageSize: Int,
        @Query("since") since: DateTime?
    ): BFBeneficiariesResponseModel

    @GET("api/pit2/v1/bf/distribution/{type}/items")
    suspend fun createDistributionItem(
        @Path("type") type: ItemTypeModel,
        @Query("scopecardNumber") scopecardNumber: String?,
        @Query("boxNumber") boxNumber: String?,
        @Query("quantity") quantity: Int,
        @Query("time") time: DateTime?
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
