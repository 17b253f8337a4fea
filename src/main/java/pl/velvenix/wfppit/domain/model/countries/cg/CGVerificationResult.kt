/*
 * Serializable record of one CG verification, tying cycle, site, person id and user to a status
 * and date.
 */
package pl.velvenix.wfppit.domain.model.countries.cg

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * The date is handled by DateSerializer; verificationId, cardNumber, comment, verificationPerson
 * and reason may be null.
 */
@Serializable
data class CGVerificationResult(
    val verificationCycleId: String,
    val verificationSiteId:  String,
    val verificationId : String?,
    val cardNumber: String?,
    val idNumber: String,
    val userId: String,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val status: CGVerificationStatusType,
    val comment: String?,
    val verificationPerson: CGFamilyMemberType?,
    val reason: CGVerificationUnsuccessfulReason?,
    val id: Int? = null

) {
}
