/*
 * Serializable record of one verification outcome that ties a cycle, site and user to a status,
 * with the date handled by DateSerializer.
 */
package pl.velvenix.wfppit.data.network.model.countries.jo

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * The nullable fields have no defaults, so every constructor call must supply them.
 */
@Serializable
data class VerificationResult (
    val verificationCycleId: String,
    val verificationSiteId: String,
    val verificationId: String?,
    val cardNumber: String?,
    val phoneNumber: String?,
    val idNumber: String?,
    val userId: String,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val status: String,
    val comment: String?,
    val reason: String?,
    val type: String?
)
