/*
 * Holds one serializable verification record linking a cycle, site, ID number and user to a
 * status, with an optional reason, comment and type.
 */
package pl.velvenix.wfppit.domain.model.countries.jo

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * The date is serialized through DateSerializer, and id defaults to null, so a record can be built
 * without one.
 */
@Serializable
data class JOVerificationResult(
    val verificationCycleId: String,
    val verificationSiteId: String,
    val verificationId: String?,
    val cardNumber: String?,
    val phoneNumber: String?,
    val idNumber: String,
    val userId: String,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val status: JOVerificationStatusType,
    val comment: String?,
    val reason: JOVerificationUnsuccessfulReason?,
    val type: JOVerificationPIType?,
    val id: Int? = null
)
