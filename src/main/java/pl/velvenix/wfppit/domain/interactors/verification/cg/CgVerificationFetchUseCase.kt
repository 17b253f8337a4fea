package pl.velvenix.wfppit.domain.interactors.verification.cg

import app.verification.CGVerificationData

/**
 * Looks up CG verification data by ID number; may return null.
 */
interface CgVerificationFetchUseCase {
    @Throws(Exception::class)
    suspend fun fetchVerificationResult(idNumber: String): CGVerificationData?
}
