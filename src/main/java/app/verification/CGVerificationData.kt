/*
 * Immutable verification record that pairs identifiers with a cycle and a result status; only
 * cardNumber may be null.
 */
package app.verification

import pl.velvenix.wfppit.domain.model.VerificationResultType

data class CGVerificationData(
    val verificationId: String,
    val idNumber: String,
    val cardNumber: String?,
    val currentCycle: String,
    val status: VerificationResultType,
)
