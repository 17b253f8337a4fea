/*
 * Delegates a CG verification lookup by ID number straight to VerificationDataRepository, adding
 * no validation, caching or error handling; a null result from the repository reaches the caller
 * as is.
 */
package pl.velvenix.wfppit.domain.interactors.verification.cg

import app.verification.CGVerificationData
import pl.velvenix.wfppit.data.VerificationDataRepository

class CgVerificationFetchUseCaseImpl(
    private val verificationDataRepository: VerificationDataRepository
) : CgVerificationFetchUseCase {
    /**
     * Passes idNumber through unchanged; repository errors propagate to the caller.
     */
    override suspend fun fetchVerificationResult(idNumber: String): CGVerificationData? =
        verificationDataRepository.getCGVerificationDataByIdNumber(idNumber)
}
