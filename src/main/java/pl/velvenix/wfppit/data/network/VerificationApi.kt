/*
 * Declares the Retrofit endpoints for verification. Some fetch pages of pending or
 * country-specific verification data for a site. Others send results back, either as one batch or
 * as single results for one country. The rest handle a SIM card one-time code exchange. The page
 * fetches return the parsed body directly, so a non-success status comes back from Retrofit as an
 * exception rather than a value. Every call that returns Response<Void> leaves the status check to
 * its caller.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.VerificationResultModel
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationResultModel
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationOTPModel
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationResultModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VerificationApi {
    @GET(value = "api/v7/verification/verification-site/{verificationSiteId}/pending")
    suspend fun getPendingVerifications(@Path("verificationSiteId") verificationSiteId: String, @Query("page") page: Int): VerificationDataResponse

    @GET(value = "api/v7/cg/verification/verification-site/{verificationSiteId}")
    suspend fun getCgVerificationData(@Path("verificationSiteId") verificationSiteId: String, @Query("page") page: Int): CGVerificationDataResponse

    /**
     * Sends many results in one request, unlike the country-specific POSTs below, which each send
     * a single result.
     */
    @PATCH(value = "api/v7/verification")
    suspend fun updateVerifications(@Body verifications: List<VerificationResultModel>): Response<Void>

    @POST(value = "api/v7/jo/verification")
    suspend fun submitJoVerification(@Body verification: JOVerificationResultModel): Response<Void>

    @POST(value = "api/v7/cg/verification")
    suspend fun submitCgVerification(@Body cgVerification: CGVerificationResultModel): Response<Void>

    /**
     * This call and the verify call below send the same OTP model as their body.
     */
    @POST(value = "api/v7/jo/verification/sim-cards/{verificationId}/send-code")
    suspend fun sendJoSimCardCode(@Path("verificationId") verificationId: String, @Body otp: JOVerificationOTPModel): Response<Void>

    /**
     * The code goes into the URL path and is not read from the body.
     */
    @POST(value = "api/v7/jo/verification/sim-cards/{verificationId}/verify-code/{code}")
    suspend fun verifyJoSimCardCode(
        @Path("verificationId") verificationId: String,
        @Path("code") code: String,
        @Body otp: JOVerificationOTPModel
    ): Response<Void>

    /**
     * Unlike the other paged calls, page is a String and any query may be null (then left out). The result is wrapped
     * in Response, so the caller must check the status itself.
     */
    @GET(value = "api/v7/jo/verification/sync")
    suspend fun getJoVerificationSync(
        @Query("page") page: String?,
        @Query("size") size: Int?,
        @Query("fromDate") fromDate: String?,
        @Query("verificationCycleId") verificationCycleId: String?
    ): Response<JOVerificationDataResponse>
}
