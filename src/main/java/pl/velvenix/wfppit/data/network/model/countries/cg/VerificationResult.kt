/*
 * Serializable network form of one verification result. Only document, status, userId and date are
 * required, and date is written through DateSerializer.
 */
package pl.velvenix.wfppit.data.network.model.countries.cg

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class VerificationResult(
    val verificationId: String?,
    val document: String,
    val cardNumber: String?,
    val status: String,
    val reason: String?,
    val comment: String?,
    val verificationPerson: String?,
    val userId: String,
    @Serializable(with = DateSerializer::class)
    val date: Date
)
