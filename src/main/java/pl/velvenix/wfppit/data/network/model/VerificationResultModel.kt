/*
 * Serializable network form of a verification result, built from the domain VerificationResult by
 * the secondary constructor, which turns the result and reason into their code strings.
 */
package pl.velvenix.wfppit.data.network.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.VerificationResult
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class VerificationResultModel(
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val result: String,
    val reason: String?,
    val verificationId: String?,
    val verificationSiteId: String,
    val currentCycle: String,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val userId: String
) {
    /**
     * Copies each domain field unchanged except result and reason, which are stored by code; a
     * null reason stays null through the safe call.
     */
    constructor(verificationResult: VerificationResult) : this(
        idNumber = verificationResult.idNumber,
        cardNumber = verificationResult.cardNumber,
        phoneNumber = verificationResult.phoneNumber,
        result = verificationResult.result.code,
        reason = verificationResult.reason?.code,
        verificationId = verificationResult.verificationId,
        verificationSiteId = verificationResult.verificationSiteId,
        currentCycle = verificationResult.currentCycle,
        date = verificationResult.date,
        userId = verificationResult.userId
    )
}
