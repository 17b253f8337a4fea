/*
 * Immutable record of one verification result; phone and card numbers may be null, while
 * identifiers, cycle, status and instrument type are required.
 */
package verification

import pl.velvenix.wfppit.domain.model.VerificationResultType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationPIType

data class JOVerificationData(
    val verificationId: String,
    val idNumber: String,
    val phoneNumber: String?,
    val cardNumber: String?,
    val currentCycle: String,
    val status: VerificationResultType,
    val piType: JOVerificationPIType,
)
