/*
 * Records one JO verification result: it checks the required values, builds the result from the
 * arguments and the session (storing jordanVerificationSiteId as the comment), drops local
 * verification data keyed by the same verification id and status, then tries to upload it. A
 * failed upload is saved locally, a forced sync is scheduled and the failure logged, with no error
 * for the caller; only missing required values and errors from deleting, saving or scheduling
 * reach it.
 */
package pl.velvenix.wfppit.domain.interactors.verification.jo

import java.util.Date
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationPIType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationResult
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.session.UserSessionReader
import usersession.currentUser

class SendJOVerificationResultUseCaseImpl(
    private val sessionReader: UserSessionReader,
    private val verificationResultsRepository: VerificationResultsRepository,
    private val verificationDataRepository: VerificationDataRepository,
    private val setForceSyncWorker: SetForceSyncWorker,
) : SendJOVerificationResultUseCase {

    @Throws(Exception::class)
    override suspend fun invoke(
        cycleId: String?,
        idNumber: String?,
        cardNumber: String?,
        phoneNumber: String?,
        jordanVerificationSiteId: String?,
        verificationId: String?,
        verificationStatusType: JOVerificationStatusType?,
        unSuccessfulVerificationReason: JOVerificationUnsuccessfulReason?,
        type: JOVerificationPIType?
    ) {

        // The checks run before any deletion or upload; a null cycle id, ID number, user or status
        // throws NullPointerException with a matching message.
        if (cycleId == null) throw NullPointerException("Cycle id is null")
        val idToken = sessionReader.idToken
        if (idNumber == null) throw NullPointerException("Id number is null")
        val userId = sessionReader.currentUser()?.id
            ?: throw NullPointerException("Current user is null")
        if (verificationStatusType == null) throw NullPointerException("Verification status is null")

        // The session's idToken is the verification site, as for the CG results; date records
        // when this call runs.
        val verificationResultList =
            JOVerificationResult(
                verificationCycleId = cycleId,
                verificationSiteId = idToken,
                verificationId = verificationId,
                cardNumber = cardNumber,
                phoneNumber = phoneNumber,
                idNumber = idNumber,
                userId = userId,
                date = Date(),
                status = verificationStatusType,
                comment = jordanVerificationSiteId,
                reason = unSuccessfulVerificationReason,
                type = type,
            )

        // The deletion runs before the upload attempt and whatever its outcome; with no
        // verificationId nothing is deleted.
        if (verificationId != null) {
            verificationDataRepository.dataSource.deleteByKeys(verificationId, verificationStatusType.code)
        }

        try {
            // check turns an unsuccessful response into an IllegalStateException, so it takes the
            // same fallback as a network error.
            check(verificationResultsRepository.uploadJOVerificationResults(listOf(verificationResultList)).isSuccessful)
            return
        } catch (e: Exception) {
            // Keep the result locally and let the sync worker upload it later
            verificationResultsRepository.saveJOVerificationResults(listOf(verificationResultList))
            setForceSyncWorker.scheduleForceSyncIfNeeded()
        }

        // Reached only when the upload failed; success returns above.
        logger.error("JO Verification result send request failed")
    }

    /**
     * Declared last, but property initializers run during construction, so the logger is set
     * before invoke can run.
     */
    private val logger = LoggerFactory.getLogger(SendJOVerificationResultUseCaseImpl::class.java)
}
