/*
 * Contract for recording a CG verification outcome; all parameters are nullable and the
 * implementation decides which are required.
 */
package pl.velvenix.wfppit.domain.interactors.verification.cg

import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason

interface SendCgVerificationResultUseCase {
    /**
     * The implementation names the third, seventh and eighth parameters documentId,
     * familyMemberType and reason; values match by position.
     */
    @Throws(Exception::class)
    suspend operator fun invoke(
        cycleId: String?,
        idNumber: String?,
        cardNumber: String?,
        verificationId: String?,
        comment: String?,
        verificationStatusType: CGVerificationStatusType?,
        selectedPerson: CGFamilyMemberType?,
        unsuccessfulReason: CGVerificationUnsuccessfulReason?
    )
}
