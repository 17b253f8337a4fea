/*
 * Stores and reads disbursement transactions for PiDataSource through a local DAO, and sends
 * transaction details through the network API. Lookups turn the DAO's entity into a
 * DisbursementTransaction with toDisbursementTransaction, and return null when the DAO finds no
 * row. Writes wrap the domain object in a new DisbursementTransactionEntity, and update goes
 * through that same insert path. The class keeps no state of its own beyond the injected API and
 * DAO.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DisbursementTransactionEntity
import app.payment.DisbursementTransaction
import java.util.Date
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.data.network.DisbursementApi
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import pl.velvenix.wfppit.domain.model.TransactionVariant

class DisbursementTransactionRepositoryImpl(
    val disbursementApi: DisbursementApi,
    private val disbursementTransactionDao: DisbursementTransactionDao
) : PiDataSource {


    /**
     * Unlike the other date lookups, this one also filters by variant, passing the variant's code
     * rather than the enum to the DAO.
     */
    suspend fun getTransactionByTokenIdAndDate(
        tokenId: String,
        type: TransactionVariant,
        date: Date,
    ): DisbursementTransaction? {
        return disbursementTransactionDao.getTransactionByIdAndDate(tokenId, type.code, date)
            ?.toDisbursementTransaction()
    }

    /**
     * Maps every stored row into a new ArrayList, so an empty table gives an empty list rather
     * than null.
     */
    override suspend fun getAll() =
        disbursementTransactionDao.getAllDisbursements().mapTo(ArrayList()) { it.toDisbursementTransaction() }

    override suspend fun exists(id: String): Boolean {
        return disbursementTransactionDao.existsDisbursement(id)
    }

    override suspend fun delete(id: String): Boolean {
        // Only a DAO result equal to true counts as deleted; any other result gives false.
        return disbursementTransactionDao.deleteDisbursementById(id) == true
    }

    override suspend fun deleteAll(transactions: Set<DisbursementTransactionModel>) {
        disbursementTransactionDao.addTransactions(transactions)
    }

    override suspend fun getDistributedTransactionByTokenIdAndDate(tokenId: String, date: Date): DisbursementTransaction? {
        return disbursementTransactionDao.getTransactionsByDate(tokenId, date)
            ?.toDisbursementTransaction()
    }

    /** The loaders' lookup (ET and TD food): the token's transaction still to be handed out on [date]. */
    override suspend fun findByDate(tokenId: String, date: Date) = getAvailableTransactionByTokenIdAndDate(tokenId, date)

    override suspend fun insertAll(list: ArrayList<DisbursementTransaction>) {
        disbursementTransactionDao.delete(list)
    }

    override suspend fun insert(data: DisbursementTransaction) {
        disbursementTransactionDao.insertTransaction(DisbursementTransactionEntity(data))
    }

    /**
     * This is the only call that reaches the network, and the API takes remark before diff, unlike
     * this method's parameter order.
     */
    override suspend fun insertDetails(
        tokenId: String,
        diff: Int?,
        remark: String?,
        blockchainTxHash: String?,
    ) = disbursementApi.syncDisbursementTransactions(tokenId, remark, diff, blockchainTxHash)

    override suspend fun clearAll() {
        disbursementTransactionDao.deleteAll()
    }

    override suspend fun getAvailableTransactionByTokenIdAndDate(tokenId: String, date: Date) =
        disbursementTransactionDao.getDisbursementByIdAndDate(tokenId, date)
            ?.toDisbursementTransaction()

    override suspend fun findById(transactionRecordId: String) =
        disbursementTransactionDao.getTransactionById(transactionRecordId)
            ?.toDisbursementTransaction()

    /**
     * Update builds a fresh entity from the whole transaction, exactly as insert does.
     */
    override suspend fun update(transaction: DisbursementTransaction) = insert(transaction)

}
