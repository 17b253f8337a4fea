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

/**
 * Sends one JO verification result, saving it locally for a forced sync if the upload fails.
 */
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

        // Required values are checked first, so a missing one throws before the status update or
        // any save.
        if (cycleId == null) throw NullPointerException("Cycle id is null")
        val idToken = sessionReader.idToken
        if (idNumber == null) throw NullPointerException("Id number is null")
        val userId = sessionReader.currentUser?.id
            ?: throw NullPointerException("Current user is null")
        if (verificationStatusType == null) throw NullPointerException("Verification status is null")

        // cardNumber is stored as idDocumentId and idNumber as nationalIdNumber; timestamp records
        // when this call runs.
        val verificationResultList =
            JOVerificationResult(
                participationCycleId = cycleId,
                idToken = idToken,
                verificationId = verificationId,
                idDocumentId = cardNumber,
                phoneNumber = phoneNumber,
                nationalIdNumber = idNumber,
                userId = userId,
                timestamp = Date(),
                status = verificationStatusType,
                jordanVerificationSiteId = jordanVerificationSiteId,
                verificationUnsuccessfulReason = unSuccessfulVerificationReason,
                peopleIdentificationType = type,
            )

        // Skipped without a verificationId. This runs before the upload and is not caught, so if
        // it throws the result is neither uploaded nor saved.
        if (verificationId != null) {
            verificationDataRepository.updateStatus(verificationId, verificationStatusType.value)
        }

        // Success returns here, so the error below is logged only after a failed upload; if the
        // local save throws, no sync is scheduled.
        try {
            verificationResultsRepository.uploadJOVerificationResults(listOf(verificationResultList))
            return
        } catch (e: Exception) {
            // Keep the result locally and let the sync worker upload it later
            verificationResultsRepository.save(verificationResultList)
            setForceSyncWorker.scheduleForceSyncIfNeeded()
        }

        logger.error("JO Verification result send request failed")
    }

    private val logger = LoggerFactory.getLogger(SendJOVerificationResultUseCaseImpl::class.java)
}
