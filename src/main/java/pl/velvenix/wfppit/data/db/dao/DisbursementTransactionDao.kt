/*
 * Room DAO that caches disbursement transactions, their beneficiaries and the cross-reference rows
 * linking them, across three tables. addTransactions converts network models into entities and, in
 * one transaction, inserts each transaction, its beneficiaries and one link per beneficiary.
 * Lookups filter by transaction id, token id, date or cycle period. delete and deleteAll remove
 * rows in a fixed order, without an enclosing transaction.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.DisbursementBeneficiaryEntity
import app.data.entity.DisbursementBeneficiaryTransactionCrossRef
import app.data.entity.DisbursementTransactionEntity
import app.data.entity.DisbursementTransactionWithBeneficiaries
import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import java.util.Date

@Dao
interface DisbursementTransactionDao {

    @Transaction
    @Query("SELECT * FROM disbursement_transaction")
    suspend fun getAllTransactionsCached(): List<DisbursementTransactionWithBeneficiaries>

    @Transaction
    @Query("SELECT * FROM disbursement_transaction")
    suspend fun getAllDisbursements(): List<DisbursementTransactionWithBeneficiaries>

    @Transaction
    suspend fun addTransactions(transactions: Iterable<DisbursementTransactionModel>) {
        // Unreadable enum values fall back to defaults: an unknown variant is stored as FOOD and
        // an unknown state as UNKNOWN.
        for (it in transactions) {
            insertTransaction(
                DisbursementTransactionEntity(
                    it.transactionId,
                    it.tokenId,
                    it.variant.getEnumOrNull() ?: TransactionVariant.FOOD,
                    it.allowances.map { allowance ->
                        DisbursementAllowance(
                            allowance.name,
                            // negative amounts are stored as zero
                            allowance.amount.coerceAtLeast(0.0),
                            allowance.unit
                        )
                    },
                    it.householdSize,
                    it.householdChildren,
                    it.state.getEnumOrNull() ?: TransactionState.UNKNOWN,
                    it.cyclePeriod.from,
                    it.cyclePeriod.to
                )
            )
            for (beneficiary in it.beneficiaries) {
                // This insert and the two around it use ABORT, so any conflicting row throws. The
                // @Transaction then rolls back every insert made by the call, including earlier
                // transactions in the batch.
                insertBeneficiary(
                    DisbursementBeneficiaryEntity(
                        beneficiary.id,
                        beneficiary.name,
                        beneficiary.documentType,
                        beneficiary.isMainBeneficiary
                    )
                )
                // One link row is written per beneficiary and transaction pair, joining the
                // beneficiary id to this transactionId.
                insertBeneficiaryLink(
                    DisbursementBeneficiaryTransactionCrossRef(
                        beneficiary.id,
                        it.transactionId
                    )
                )
            }
        }
    }

    /**
     * LIMIT 1 yields one matching row or null when none match.
     */
    @Transaction
    @Query("SELECT * FROM disbursement_transaction WHERE transactionId = :id LIMIT 1")
    suspend fun getTransactionById(id: String): DisbursementTransactionWithBeneficiaries?

    @Transaction
    @Query("SELECT * FROM disbursement_transaction WHERE transactionId = :id AND date = :date LIMIT 1")
    suspend fun getDisbursementById(id: String, date: Date): DisbursementTransactionWithBeneficiaries?

    @Query("SELECT EXISTS(SELECT 1 FROM disbursement_transaction WHERE transactionId = :id)")
    suspend fun existsDisbursement(id: String): Boolean

    /**
     * A null id compares with = NULL in SQL, which matches nothing, so no row is deleted.
     */
    @Query("DELETE FROM disbursement_transaction WHERE transactionId = :id")
    suspend fun deleteDisbursementById(id: String?): Boolean?

    @Query("DELETE FROM disbursement_transaction WHERE transactionId IN (:ids)")
    suspend fun deleteDisbursements(ids: Set<String>)

    /**
     * Every column is compared with =, so passing null for any argument matches no row and the
     * result is null.
     */
    @Transaction
    @Query("SELECT * FROM disbursement_transaction WHERE transactionId = :id AND tokenId = :tokenId AND date = :date LIMIT 1")
    suspend fun getTransactionByIdAndDate(id: String?, tokenId: String?, date: Date?): DisbursementTransactionWithBeneficiaries?

    @Transaction
    @Query("SELECT * FROM disbursement_transaction WHERE tokenId = :id AND state IN ('REQUESTED', 'PARTIALLY_DISTRIBUTED') AND :date BETWEEN cyclePeriodFrom AND cyclePeriodTo LIMIT 1")
    suspend fun getDisbursementByIdAndDate(id: String, date: Date): DisbursementTransactionWithBeneficiaries?

    @Transaction
    @Query("SELECT * FROM disbursement_transaction WHERE tokenId = :tokenId AND (state = 'REQUESTED' OR state = 'DISTRIBUTED') AND :date BETWEEN cyclePeriodFrom AND cyclePeriodTo LIMIT 1")
    suspend fun getTransactionsByDate(tokenId: String, date: Date): DisbursementTransactionWithBeneficiaries?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertBeneficiary(beneficiary: DisbursementBeneficiaryEntity)

    /**
     * Unlike the single insertBeneficiary, this batch form uses REPLACE, so an existing
     * beneficiary with the same key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiaries(beneficiaries: ArrayList<DisbursementBeneficiaryEntity>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertBeneficiaryLink(transactionCrossRef: DisbursementBeneficiaryTransactionCrossRef)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertTransaction(transaction: DisbursementTransactionEntity)

    @Delete
    suspend fun deleteTransactions(transactions: List<DisbursementTransactionEntity>)

    @Delete
    suspend fun deleteBeneficiaries(beneficiaries: List<DisbursementBeneficiaryEntity>)

    /**
     * Deletes the transactions first, then the beneficiaries built from each transaction's list.
     * These are two separate statements with no enclosing transaction, and the cross-reference
     * rows are left as they are.
     */
    suspend fun delete(transactions: Iterable<DisbursementTransaction>) {
        deleteTransactions(transactions.map { DisbursementTransactionEntity(it) })
        deleteBeneficiaries(
            transactions.flatMap { transaction ->
                transaction.beneficiaries.map { beneficiary ->
                    DisbursementBeneficiaryEntity(
                        beneficiary.id,
                        beneficiary.name,
                        beneficiary.documentType,
                        beneficiary.isMainBeneficiary
                    )
                }
            }
        )
    }

    @Query("DELETE FROM disbursement_beneficiary_cross_ref")
    suspend fun deleteAllCrossRefs()

    @Query("DELETE FROM disbursement_beneficiary")
    suspend fun deleteAllBeneficiaries()

    @Query("DELETE FROM disbursement_transaction")
    suspend fun deleteAllLinks()

    /**
     * The cross-reference rows are removed first, then the beneficiaries, and finally
     * deleteAllLinks, which clears disbursement_transaction. This way no link row outlives the
     * rows it joins during the sequence.
     */
    suspend fun deleteAll() {
        deleteAllCrossRefs()
        deleteAllBeneficiaries()
        deleteAllLinks()
    }

}
