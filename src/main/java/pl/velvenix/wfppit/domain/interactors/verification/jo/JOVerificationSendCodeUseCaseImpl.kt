/*
 * Asks the verification API to send a JO SIM card code for a phone number and identification, and
 * turns a non-2xx response into a logged HttpException.
 */
package pl.velvenix.wfppit.domain.interactors.verification.jo

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationOTPModel
import retrofit2.HttpException
import retrofit2.Response

class JOVerificationSendCodeUseCaseImpl(
    private val verificationDataRepository: VerificationDataRepository
) : JOVerificationSendCodeUseCase {

    private val logger = LoggerFactory.getLogger(JOVerificationSendCodeUseCaseImpl::class.java)

    /**
     * All three arguments are required: a null one fails with NullPointerException from !! before
     * any request is made.
     */
    override suspend fun invoke(
        siteId: String?,
        phoneNumber: String?,
        identification: String?
    ) {
        // The view model passes the verification id as the first argument.
        val response: Response<Void> = verificationDataRepository.verificationApi.sendJoSimCardCode(
            verificationId = siteId!!,
            otp = JOVerificationOTPModel(
                phoneNumber!!,
                identification!!
            )
        )

        // raw().isSuccessful holds only for HTTP codes 200 to 299; anything else is rethrown with
        // the response attached.
        if (response.raw().isSuccessful.not()) {
            logger.error("JO Verification send code request failed")
            throw HttpException(response)
        }
    }
}
