/*
 * Records a household's earlier distribution: optional transaction hash, variant and last date.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * DateSerializer is needed because kotlinx.serialization has no built-in serializer for
 * java.util.Date.
 */
@Serializable
data class DisbursementAlreadyDistributedEvent(
    val householdName: String,
    val transactionHash: String?,
    val variant: TransactionVariant,
    @Serializable(with = DateSerializer::class)
    val lastDistributionDate: Date,
)
