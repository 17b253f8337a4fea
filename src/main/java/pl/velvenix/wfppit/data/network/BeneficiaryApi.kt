/*
 * Retrofit endpoints that look up beneficiaries by card, household or site, along with their
 * succeeded distributions, collectors and additional info, and that validate a phone number.
 * Methods that return Response leave the HTTP status check to the caller; the others return the
 * parsed body and throw on an error status.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.BeneficiaryAdditionalInfoModel
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.data.network.model.CollectorModel
import pl.velvenix.wfppit.data.network.model.SucceededDistributionModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BeneficiaryApi {

    @GET("api/v7/beneficiaries/{beneficiaryId}/distributions/succeeded")
    suspend fun getSucceededDistributions(
        @Path("beneficiaryId") beneficiaryId: String,
    ): List<SucceededDistributionModel>

    /**
     * The Response wrapper means a not-found or other error status comes back to the caller
     * instead of being thrown.
     */
    @GET("api/v7/beneficiaries/for-card")
    suspend fun getBeneficiaryForCard(@Query("cardNumber") cardNumber: String): Response<BeneficiaryModel>

    @GET("api/v7/deliveries/collectors-data/by-household/{id}")
    suspend fun getCollectorsByHousehold(@Path("id") householdId: String): List<CollectorModel>

    /**
     * Retrofit leaves any null page, piSubType or fromDate out of the query string, so omitted
     * filters are simply not sent.
     */
    @GET("api/v7/beneficiaries")
    suspend fun getBeneficiaries(
        @Query("siteId") siteId: String,
        @Query("page") page: String?,
        @Query("piSubType") piSubType: String?,
        @Query("fromDate") fromDate: String?,
    ): Response<BeneficiariesResponse>

    @GET("api/v7/beneficiaries/additional-info")
    suspend fun getBeneficiaryAdditionalInfo(
        @Query("householdId") householdId: String,
        @Query("idNumber") idNumber: String,
    ): List<BeneficiaryAdditionalInfoModel>

    @GET("api/v7/beneficiaries/validate-phone-number")
    suspend fun validatePhoneNumber(
        @Query("phoneNumber") phoneNumber: String,
        @Query("siteId") siteId: String,
    ): ValidatePhoneNumberResponse
}
