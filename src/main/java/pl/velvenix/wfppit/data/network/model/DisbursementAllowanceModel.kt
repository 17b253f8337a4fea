/*
 * Serializable allowance entry whose fields fall back to empty text or zero when absent.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DisbursementAllowanceModel(
    val name: String = "",
    val amount: Double = 0.0,
    val unit: String = "",
)
