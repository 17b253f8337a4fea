/*
 * Builds one CG verification result from the arguments and the current session, then tries to
 * upload it at once. Missing required values throw before anything is sent or stored. If the
 * upload throws or returns an unsuccessful response, the result is saved locally, a forced sync is
 * scheduled to retry it and the failure is logged; the caller sees no error in that case.
 */
package pl.velvenix.wfppit.domain.interactors.verification.cg

import java.util.Date
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationResultModel
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.UserSessionReader

class SendCgVerificationResultUseCaseImpl(
    private val sessionReader: UserSessionReader,
    private val verificationResultsRepository: VerificationResultsRepository,
    private val setForceSyncWorker: SetForceSyncWorker,
) : SendCgVerificationResultUseCase {
    private val logger = LoggerFactory.getLogger(SendCgVerificationResultUseCaseImpl::class.java)

    override suspend fun invoke(
        cycleId: String?,
        idNumber: String?,
        documentId: String?,
        verificationId: String?,
        comment: String?,
        verificationStatusType: CGVerificationStatusType?,
        familyMemberType: CGFamilyMemberType?,
        reason: CGVerificationUnsuccessfulReason?
    ) {
        // The checks run in this order, so when several values are missing the message names the
        // first: cycle id, ID number, user, status.
        if (cycleId == null) throw NullPointerException("Cycle id is null")
        val idToken = sessionReader.idToken
        if (idNumber == null) throw NullPointerException("Id number is null")
        // A null LiveData value and a user with a null id both end in the NullPointerException
        // below.
        val userId = (sessionReader.userLiveData.value as User?)?.id
            ?: throw NullPointerException("Current user is null")
        if (verificationStatusType == null) throw NullPointerException("Verification status is null")

        // date records when this call runs, not when the result is finally uploaded.
        val verificationResultList = CGVerificationResult(
            verificationCycleId = cycleId,
            verificationSiteId = idToken,
            cardNumber = documentId,
            comment = comment,
            idNumber = idNumber,
            userId = userId,
            date = Date(),
            status = verificationStatusType,
            verificationId = verificationId,
            verificationPerson = familyMemberType,
            reason = reason
        )

        try {
            // check turns an unsuccessful response into an IllegalStateException, so a network
            // error and, for example, an HTTP 500 reach the same catch block.
            check(verificationResultsRepository.sendCGVerificationResults(CGVerificationResultModel(listOf(verificationResultList))).isSuccessful)
            return
        } catch (e: Exception) {
            // Keep the result locally and let the sync worker upload it later
            verificationResultsRepository.saveCGVerificationResults(listOf(verificationResultList))
            // Errors from saving or scheduling are not caught and propagate to the caller.
            setForceSyncWorker.scheduleForceSyncIfNeeded()
        }

        // Reached only on the fallback path, since success returns above.
        logger.error("CG Verification result send request failed")
    }
}
