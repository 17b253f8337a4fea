/*
 * Serializable record linking a beneficiary, transaction and user at one date.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class DisbursementFinalCheck(
    @Serializable(DateSerializer::class)
    val date: Date,
    val beneficiaryId: String,
    val transactionId: String,
    val userId: String,
    val id: Int? = null
)
