/*
 * Contract for looking up JO verification data by ID number; null when none.
 */
package pl.velvenix.wfppit.domain.interactors.verification.jo

import verification.JOVerificationData

interface JOVerificationFetchUseCase {
    @Throws(Exception::class)
    suspend fun fetchVerificationResult(idNumber: String): JOVerificationData?
}
