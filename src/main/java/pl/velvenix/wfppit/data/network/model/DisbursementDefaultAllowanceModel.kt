/*
 * Serializable allowance record; its variant is encoded through TransactionVariant's codified-enum
 * serializer.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.codified.enums.CodifiedEnum

/**
 * Only variant is required; an absent name, amount or unit decodes as empty or zero.
 */
@Serializable
data class DisbursementDefaultAllowanceModel(
    @Serializable(with = TransactionVariant.CodifiedEnumSerializer::class)
    val variant: CodifiedEnum<TransactionVariant, String>,
    val name: String = "",
    val amount: Double = 0.0,
    val unit: String = ""
)
