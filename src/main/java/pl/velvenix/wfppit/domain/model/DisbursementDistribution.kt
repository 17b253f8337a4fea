/*
 * A serializable record of one distribution to a beneficiary under a transaction and user; variant
 * is a plain String here rather than a TransactionVariant.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class DisbursementDistribution(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val beneficiaryId: String,
    val transactionId: String,
    val userId: String,
    val variant: String,
    val distributedItems: List<DisbursementAllowance>? = null,
    val metadata: Metadata,
    val id: Int? = null
)
