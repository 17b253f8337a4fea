/*
 * Builds a verification result from the outcome flags, uploads it right away, and then triggers a
 * verification data sync. If the upload or the sync throws, the result is saved locally and a
 * forced sync is scheduled, so it can be sent later. A missing national ID number or current user
 * throws NullPointerException before any upload is tried.
 */
package pl.velvenix.wfppit.domain.interactors.verification

import org.slf4j.LoggerFactory

import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationData
import pl.velvenix.wfppit.domain.model.VerificationResult
import pl.velvenix.wfppit.domain.model.VerificationResultReason
import pl.velvenix.wfppit.domain.model.VerificationResultType
import pl.velvenix.wfppit.session.UserSessionReader

import app.data.entity.VerificationResultEntity
import usersession.currentUser

import java.util.Date

class SendVerificationResult(
        private val sessionReader: UserSessionReader,
        private val verificationResultsRepository: VerificationResultsRepository,
        private val setForceSyncWorker: SetForceSyncWorker,
        private val syncVerificationData: SyncVerificationData
) {

    private val logger = LoggerFactory.getLogger(SendVerificationResult::class.java)

    suspend operator fun invoke(
            nationalIdNumber: String?,
            nationalIdCardNumber: String?,
            phoneNumber: String?,
            comment: String,
            idFound: Boolean,
            faceMatchingDone: Boolean,
            faceMatchingSucceeded: Boolean?,
            verificationId: String?
    ) {
                // Turns the flags into a type and a reason. For example, idFound=true,
                // faceMatchingDone=true and faceMatchingSucceeded=null give UNSUCCESSFUL with
                // PHOTO_NOT_MATCHED, because only an explicit true counts as success. A missing ID
                // gives INCONCLUSIVE whatever the other flags are.
                val (verificationResultType, unsuffessfullReason) = when(idFound) {
                    false -> VerificationResultType.INCONCLUSIVE to VerificationResultReason.ID_NOT_FOUND
                    true -> when(faceMatchingDone) {
                        false -> VerificationResultType.UNSUCCESSFUL to VerificationResultReason.CARD_NOT_MATCHED
                        true -> when(faceMatchingSucceeded) {
                            true -> VerificationResultType.SUCCESSFUL to null
                            else -> VerificationResultType.UNSUCCESSFUL to VerificationResultReason.PHOTO_NOT_MATCHED
                        }
                    }
                }
        val idNumber = nationalIdNumber ?: throw NullPointerException("idNumber is null")
        val accessToken = sessionReader.idToken
        // The result carries the session's ID token and the current time, and its last three
        // fields are left null.
        val verificationResult = VerificationResult(
                idNumber,
                nationalIdCardNumber,
                phoneNumber,
                verificationResultType,
                unsuffessfullReason,
                verificationId,
                accessToken,
                comment,
                Date(),
                sessionReader.currentUser()?.id ?: throw NullPointerException("Current user is null"),
                null,
                null,
                null)
        try {
            // The sync runs only after a successful upload, and a failure in either step takes the
            // save-and-schedule path.
            verificationResultsRepository.uploadVerificationResults(listOf(verificationResult))
            syncVerificationData()
        } catch (e: Exception ) {
            // Keep the result locally and schedule a sync to send it later
            verificationResultsRepository.saveVerificationResults(listOf(verificationResult))
            setForceSyncWorker.scheduleForceSyncIfNeeded()
            logger.warn("Verification result send request failed")
        }
    }
}
