package pl.velvenix.wfppit.data

import java.util.Date
import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.data.network.DisbursementTransactionsResponse
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import retrofit2.Response

interface PiDataSource {
    suspend fun getAll(): ArrayList<DisbursementTransaction>

    suspend fun exists(transactionId: String): Boolean

    /** True when the token has a transaction already distributed or final-checked (the DAO's deleteDisbursementById). */
    suspend fun delete(transactionId: String): Boolean

    /**
     * Because this takes a Set, a transaction listed twice by the caller is stored only once.
     */
    suspend fun deleteAll(transactions: Set<DisbursementTransactionModel>)

    suspend fun getAvailableTransactionByTokenIdAndDate(tokenId: String, date: Date): DisbursementTransaction?

    suspend fun insertAll(transactions: ArrayList<DisbursementTransaction>)
    
    suspend fun insert(transaction: DisbursementTransaction)

    suspend fun insertDetails(distributionSiteId: String, size: Int?, page: String?, fromDate: String?): Response<DisbursementTransactionsResponse>

    suspend fun clearAll()

    /**
     * The result is nullable, so callers must handle the case where no record matches.
     */
    suspend fun findByDate(transactionId: String, date: Date): DisbursementTransaction?
    suspend fun findById(transactionId: String): DisbursementTransaction?

    /** The token's transaction of the cycle holding [date], requested or distributed (the food final check reads it). */
    suspend fun getDistributedTransactionByTokenIdAndDate(tokenId: String, date: Date): DisbursementTransaction?

    /** The name the day source reads the distributed transaction under. */
    suspend fun getTransactionsForDate(tokenId: String, date: Date) = getDistributedTransactionByTokenIdAndDate(tokenId, date)

    /**
     * Stores the transaction over the one with the same id (TD distribution and final check mark its state).
     */
    suspend fun update(transaction: DisbursementTransaction)
}
