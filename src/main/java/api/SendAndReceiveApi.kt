/*
 * Retrofit suspend endpoints for moving boxes between offices and distribution sites. Unlike
 * BFApi, country and type are plain strings, not an enum. The reads return counts, the details of
 * one entry found by barcode or scope card number, and a page of a tab's boxes. The writes either
 * post a request body or act on a box id. None of the writes return a value, so success means only
 * that no exception was thrown.
 */
package api

import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveCountsModel
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveDetailsResponseModel
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveTabResponseModel
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverAndHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddForDistributionRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeAndHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.ChangeSiteRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.HandoverRequestModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sending boxes and boxed items between offices and sites. Every path names the country's code and
 * the item type's code.
 */
interface SendAndReceiveApi {
    /**
     * Summary counts for the country and type, with no other filter.
     */
    @GET("api/pit2/v1/common/{country}/send-and-receive/{type}/counts")
    suspend fun getSendAndReceiveCounts(
        @Path("country") country: String,
        @Path("type") type: String
    ): SendAndReceiveCountsModel

    /**
     * The action query is non-null, so it is always sent together with the barcode lookup.
     */
    @GET("api/pit2/v1/common/{country}/send-and-receive/{type}/details/barcode/{barcode}")
    suspend fun getSendAndReceiveDetailsByBarcode(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("barcode") barcode: String,
        @Query("action") action: String
    ): SendAndReceiveDetailsResponseModel

    /**
     * The same lookup as by barcode, keyed by scope card number instead, and it likewise always
     * sends action.
     */
    @GET("api/pit2/v1/common/{country}/send-and-receive/{type}/details/scopecard/{scopecardNumber}")
    suspend fun getSendAndReceiveDetailsByScopecardNumber(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("scopecardNumber") scopecardNumber: String,
        @Query("action") action: String
    ): SendAndReceiveDetailsResponseModel

    /**
     * The tab path segment picks the list. id and barcode are optional filters that are dropped
     * from the URL when null. page is a plain Int and is always sent.
     */
    @GET("api/pit2/v1/common/{country}/send-and-receive/{type}/boxes/{tab}")
    suspend fun getSendAndReceiveBoxes(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("tab") tab: String,
        @Query("id") id: String?,
        @Query("barcode") barcode: String?,
        @Query("page") page: Int
    ): SendAndReceiveTabResponseModel

    /**
     * Acts on a box by its id, not its barcode, and sends no body.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/boxes/{id}/confirm")
    suspend fun confirmBox(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("id") id: String
    )

    /**
     * Removes the box by id. It returns nothing, so the caller learns of a failure only from a
     * thrown exception.
     */
    @DELETE("api/pit2/v1/common/{country}/send-and-receive/{type}/boxes/{id}")
    suspend fun deleteBox(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("id") id: String
    )

    /**
     * The body alone describes the acceptance; no office or site is in the path.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/accept-handover")
    suspend fun acceptHandover(
        @Path("country") country: String,
        @Path("type") type: String,
        @Body sendAndReceiveAcceptHandoverRequest: AcceptHandoverRequestModel
    )

    /**
     * Accepts and hands over in one request, with officeId naming the office in the path.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/accept-handover-and-handover/{officeId}")
    suspend fun acceptHandoverAndHandover(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("officeId") officeId: String,
        @Body acceptHandoverAndHandoverRequest: AcceptHandoverAndHandoverRequestModel
    )

    /**
     * Adds for distribution at the site named by distributionSiteId; the body carries what is
     * added.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/add-for-distribution/{distributionSiteId}")
    suspend fun addForDistribution(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("distributionSiteId") distributionSiteId: String,
        @Body addForDistributionRequest: AddForDistributionRequestModel
    )

    /**
     * Hands over to the office named by officeId in the path.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/handover/{officeId}")
    suspend fun handover(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("officeId") officeId: String,
        @Body handoverRequest: HandoverRequestModel
    )

    /**
     * Does what addToOffice and handover do, in one request, with the office given in the path.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/add-to-office-and-handover/{officeId}")
    suspend fun addToOfficeAndHandover(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("officeId") officeId: String,
        @Body addToOfficeAndHandoverRequest: AddToOfficeAndHandoverRequestModel
    )

    /**
     * Moves to the distribution site named by distributionSiteId in the path.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/change-site/{distributionSiteId}")
    suspend fun changeSite(
        @Path("country") country: String,
        @Path("type") type: String,
        @Path("distributionSiteId") distributionSiteId: String,
        @Body changeSiteRequest: ChangeSiteRequestModel
    )

    /**
     * Unlike addToOfficeAndHandover, no office id is in the path; only the body is sent with the
     * call.
     */
    @POST("api/pit2/v1/common/{country}/send-and-receive/{type}/add-to-office")
    suspend fun addToOffice(
        @Path("country") country: String,
        @Path("type") type: String,
        @Body addToOfficeRequest: AddToOfficeRequestModel
    )
}
