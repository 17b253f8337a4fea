/*
 * Sends an entered JO SIM card code, with phone number and identification, to the verification API
 * for checking; success means a 2xx response and nothing is returned.
 */
package pl.velvenix.wfppit.domain.interactors.verification.jo

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationOTPModel
import retrofit2.HttpException
import retrofit2.Response

class JOVerificationVerifyCodeUseCaseImpl(private val verificationDataRepository: VerificationDataRepository) :
    JOVerificationVerifyCodeUseCase {
    private val logger = LoggerFactory.getLogger(JOVerificationVerifyCodeUseCaseImpl::class.java)

    /**
     * All four arguments are required; a null one throws NullPointerException from !! before the
     * request.
     */
    override suspend fun invoke(
        siteId: String?,
        verificationId: String?,
        phoneNumber: String?,
        identification: String?,
    ) {
        // The view model passes the verification id first and the entered code second.
        val response: Response<Void> =
            verificationDataRepository.verificationApi.verifyJoSimCardCode(
                verificationId = siteId!!,
                code = verificationId!!,
                otp =
                    JOVerificationOTPModel(
                        phoneNumber!!,
                        identification!!,
                    ),
            )

        // Any non-2xx response is logged and rethrown as HttpException holding the response, so
        // the caller can inspect its status.
        if (response.raw().isSuccessful.not()) {
            logger.error("JO Verification verify code request failed")
            throw HttpException(response)
        }
    }
}
