/*
 * Contract for recording a JO verification outcome; all parameters are nullable and the
 * implementation decides which are required.
 */
package pl.velvenix.wfppit.domain.interactors.verification.jo

import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationPIType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason

interface SendJOVerificationResultUseCase {
    /**
     * The implementation names the eighth parameter unSuccessfulVerificationReason and the ninth
     * type, so values match by position, not by these names.
     */
    suspend operator fun invoke(
        cycleId: String?,
        idNumber: String?,
        cardNumber: String?,
        phoneNumber: String?,
        jordanVerificationSiteId: String?,
        verificationId: String?,
        verificationStatusType: JOVerificationStatusType?,
        type: JOVerificationUnsuccessfulReason?,
        peopleIdentificationType: JOVerificationPIType?
    )
}
