package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.VerificationResultModel
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationResultModel
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationOTPModel
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationResultModel
import re.a_2
import re.f_2
import re.n_2
import re.o_2
import re.s_2
import re.t_2
import retrofit2.Response

/**
 * Every path placeholder is filled from the parameter annotated with the same name.
 */
interface VerificationApi {
    @f_2(value = "api/v7/verification/verification-site/{verificationSiteId}/pending")
    suspend fun getPendingVerifications(@s_2("verificationSiteId") verificationSiteId: String, @t_2("page") page: Int): VerificationDataResponse

    @f_2(value = "api/v7/cg/verification/verification-site/{verificationSiteId}")
    suspend fun getCgVerificationData(@s_2("verificationSiteId") verificationSiteId: String, @t_2("page") page: Int): CGVerificationDataResponse

    /**
     * Takes a whole list in one body, unlike the single-result jo and cg submissions.
     */
    @n_2(value = "api/v7/verification")
    suspend fun updateVerifications(@a_2 verifications: List<VerificationResultModel>): Response<Void>

    @o_2(value = "api/v7/jo/verification")
    suspend fun submitJoVerification(@a_2 verification: JOVerificationResultModel): Response<Void>

    @o_2(value = "api/v7/cg/verification")
    suspend fun submitCgVerification(@a_2 cgVerification: CGVerificationResultModel): Response<Void>

    @o_2(value = "api/v7/jo/verification/sim-cards/{verificationId}/send-code")
    suspend fun sendJoSimCardCode(@s_2("verificationId") verificationId: String, @a_2 otp: JOVerificationOTPModel): Response<Void>

    /**
     * The code goes into the path while the OTP model is also sent as the body.
     */
    @o_2(value = "api/v7/jo/verification/sim-cards/{verificationId}/verify-code/{code}")
    suspend fun verifyJoSimCardCode(
        @s_2("verificationId") verificationId: String,
        @s_2("code") code: String,
        @a_2 otp: JOVerificationOTPModel
    ): Response<Void>

    /**
     * Unlike the other paged calls, page is a String and size may be null. The result is wrapped
     * in Response, so the caller must check the status itself.
     */
    @f_2(value = "api/v7/jo/verification/sync")
    suspend fun getJoVerificationSync(
        @t_2("page") page: String,
        @t_2("size") size: Int?,
        @t_2("fromDate") fromDate: String,
        @t_2("verificationCycleId") verificationCycleId: String
    ): Response<JOVerificationDataResponse>
}
