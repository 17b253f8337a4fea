/*
 * Serializable event that pairs a household name with a transaction variant and a last
 * distribution date; transactionHash alone may be missing and then decodes as null.
 */
package pl.velvenix.wfppit.data.network.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * Variant and date go through custom serializers, so those classes set their wire format.
 */
@Serializable
data class DisbursementAlreadyDistributedEventModel(
    val householdName: String,
    val transactionHash: String? = null,
    @Serializable(TransactionVariant.CodifiedEnumSerializer::class)
    val variant: CodifiedEnum<TransactionVariant, String>,
    @Serializable(DateSerializer::class)
    val lastDistributionDate: Date,
)
