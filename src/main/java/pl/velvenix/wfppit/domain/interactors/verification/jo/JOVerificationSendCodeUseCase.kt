/*
 * Contract for requesting a JO SIM card code for a phone number and identification.
 */
package pl.velvenix.wfppit.domain.interactors.verification.jo

interface JOVerificationSendCodeUseCase {
    @Throws(Exception::class)
    suspend operator fun invoke(siteId: String?, phoneNumber: String?, identification: String?)
}
