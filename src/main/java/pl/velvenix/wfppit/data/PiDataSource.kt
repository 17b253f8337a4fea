package pl.velvenix.wfppit.data

import java.util.Date
import app.payment.DisbursementTransaction

interface PiDataSource {
    suspend fun getAll(): ArrayList<DisbursementTransaction>

    suspend fun exists(transactionId: String): Boolean

    suspend fun delete(transactionId: String)

    /**
     * Because this takes a Set, an id listed twice by the caller is passed only once.
     */
    suspend fun deleteAll(transactionIds: Set<String>)

    suspend fun insertRecord(transactionId: String, date: Date): DisbursementTransaction

    suspend fun insertAll(transactions: ArrayList<DisbursementTransaction>)
    
    suspend fun insert(transaction: DisbursementTransaction)

    suspend fun insertDetails(transactionId: String, householdSize: Int?, variant: String, transactionType: String)

    suspend fun clearAll()

    /**
     * The result is nullable, so callers must handle the case where no record matches.
     */
    suspend fun findByDate(transactionId: String, date: Date): DisbursementTransaction?
    suspend fun findById(transactionId: String): DisbursementTransaction?

    /**
     * Stores the transaction over the one with the same id (TD distribution and final check mark its state).
     */
    suspend fun update(transaction: DisbursementTransaction)
}
