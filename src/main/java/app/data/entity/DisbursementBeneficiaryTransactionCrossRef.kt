/*
 * Defines a link table that pairs a beneficiary id with a transaction id. The composite primary
 * key stores each pair only once, while either id may repeat across rows.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "disbursement_beneficiaries_transactions_cross_ref",
    primaryKeys = ["beneficiary_id", "transaction_id"])
data class DisbursementBeneficiaryTransactionCrossRef(
    @ColumnInfo(name = "beneficiary_id") val beneficiaryId: String,
    @ColumnInfo(name = "transaction_id") val transactionId: String,
) {
    override fun toString(): String {
        return "DisbursementBeneficiaryTransactionCrossRef(beneficiaryId=$beneficiaryId, transactionId=$transactionId)"
    }
}
