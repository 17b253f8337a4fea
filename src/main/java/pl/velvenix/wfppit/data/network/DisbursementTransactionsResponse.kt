/*
 * Serializable response with disbursement transactions, an optional nextPage string, a timestamp
 * and ids to remove.
 */
package pl.velvenix.wfppit.data.network

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * DateSerializer decodes timestamp into java.util.Date, and a missing transactionsIdsToRemove key
 * gives an empty list, while an explicit null stays null.
 */
@Serializable
data class DisbursementTransactionsResponse(
    val transactions: List<DisbursementTransactionModel>,
    val nextPage: String? = null,
    @Serializable(DateSerializer::class)
    val timestamp: Date,
    val transactionsIdsToRemove: List<String>? = emptyList(),
)
