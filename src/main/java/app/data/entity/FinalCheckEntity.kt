/*
 * Mirrors a domain FinalCheck as a flat record with @JvmField properties, filled field by field by
 * the secondary constructor.
 */
package app.data.entity

import java.util.Date
import pl.velvenix.wfppit.domain.model.FinalCheck

/**
 * beneficiaryId, date and distributionSiteId are required; pinNumber, cardNumber, userId and id
 * may be null.
 */
data class FinalCheckEntity(
    @JvmField
    val pinNumber: String?,
    @JvmField
    val cardNumber: String?,
    @JvmField
    val beneficiaryId: String,
    @JvmField
    val userId: String?,
    @JvmField
    val date: Date,
    @JvmField
    val distributionSiteId: String,
    @JvmField
    val id: Int?
) {
    constructor(finalCheck: FinalCheck) : this(
        pinNumber = finalCheck.pinNumber,
        cardNumber = finalCheck.cardNumber,
        beneficiaryId = finalCheck.beneficiaryId,
        userId = finalCheck.userId,
        date = finalCheck.date,
        distributionSiteId = finalCheck.distributionSiteId,
        id = finalCheck.id
    )
}
