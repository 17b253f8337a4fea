/*
 * Immutable verification record where the ids, cycle and result status are required and the card
 * and phone numbers are nullable.
 */
package app.payment

import pl.velvenix.wfppit.domain.model.VerificationResultType

data class VerificationData(
    val verificationId: String,
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val currentCycle: String,
    val status: VerificationResultType
)
