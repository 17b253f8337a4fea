/*
 * A serializable default allowance that names an amount and its unit for one transaction variant.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DisbursementDefaultAllowance(
    val variant: TransactionVariant,
    val name: String,
    val amount: Double,
    val unit: String
)
