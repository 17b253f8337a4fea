/*
 * Forwards a JO verification lookup by ID number unchanged to VerificationDataRepository;
 * repository errors and null results pass straight back to the caller.
 */
package pl.velvenix.wfppit.domain.interactors.verification.jo

import pl.velvenix.wfppit.data.VerificationDataRepository
import verification.JOVerificationData

class JOVerificationFetchUseCaseImpl(
    private val verificationDataRepository: VerificationDataRepository
) : JOVerificationFetchUseCase {

    override suspend fun fetchVerificationResult(idNumber: String): JOVerificationData? {
        return verificationDataRepository.getJOVerificationDataByIdNumber(idNumber = idNumber)
    }
}
