package pl.velvenix.wfppit.domain.interactors.verification.jo

/**
 * Confirms an OTP for verificationId at the given site.
 */
interface JOVerificationVerifyCodeUseCase {
    @Throws(Exception::class)
    suspend operator fun invoke(
        siteId: String?,
        verificationId: String?,
        phoneNumber: String?,
        identification: String?
    )
}
