/*
 * Records one verification attempt: the identifiers checked, its outcome and reason, the site,
 * cycle, date and user involved.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * id, comment and verifiedPerson default to null, so input without them still decodes; date needs
 * DateSerializer because java.util.Date has no built-in serializer.
 */
@Serializable
data class VerificationResult(
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val result: VerificationResultType,
    val reason: VerificationResultReason?,
    val verificationId: String?,
    val verificationSiteId: String,
    val currentCycle: String,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val userId: String,
    val id: Int? = null,
    val comment: String? = null,
    val verifiedPerson: VerifiedPersonType? = null
)
