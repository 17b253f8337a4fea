/*
 * Carries a disbursement final check in a form that kotlinx.serialization can encode and decode,
 * and the secondary constructor builds it from the domain DisbursementFinalCheck.
 */
package pl.velvenix.wfppit.data.network.model

import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * The Date field goes through DateSerializer because kotlinx.serialization has no built-in
 * serializer for java.util.Date.
 */
@Serializable
data class DisbursementFinalCheckModel(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val beneficiaryId: String,
    val transactionId: String,
    val userId: String,
) {
    /**
     * Copies each of the four domain fields one-to-one.
     */
    constructor(finalCheck: DisbursementFinalCheck) : this(
        date = finalCheck.date,
        beneficiaryId = finalCheck.beneficiaryId,
        transactionId = finalCheck.transactionId,
        userId = finalCheck.userId
    )
}
