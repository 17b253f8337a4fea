/*
 * Defines the Room row for a final check made by a user on a beneficiary within a transaction on a
 * given date. The secondary constructor copies a domain DisbursementFinalCheck field by field, so
 * its id decides whether Room generates a new key (null) or keeps an existing one. hashCode covers
 * all five properties, matching what the generated equals compares.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck

@Entity(tableName = "disbursement_final_check")
data class DisbursementFinalCheckEntity(
    @JvmField
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val finalCheckId: Int?,
    @JvmField
    @ColumnInfo(name = "beneficiary_id") val beneficiaryId: String,
    @JvmField
    @ColumnInfo(name = "transaction_id") val transactionId: String,
    @JvmField
    @ColumnInfo(name = "user_id") val userId: String,
    @JvmField
    @ColumnInfo(name = "date") val date: Date
) {
    constructor(finalCheck: DisbursementFinalCheck) : this(
        finalCheckId = finalCheck.id,
        beneficiaryId = finalCheck.beneficiaryId,
        transactionId = finalCheck.transactionId,
        userId = finalCheck.userId,
        date = finalCheck.date,
    )

    override fun toString(): String {
        return "DisbursementFinalCheckEntity(date=$date, beneficiaryId=$beneficiaryId, transactionId=$transactionId, userId=$userId, id=$finalCheckId)"
    }

    // Hashes the properties in the same order as toString lists them.
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + beneficiaryId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + userId.hashCode()
        // A null id, as on a row not yet inserted, adds 0 at this step.
        result = 31 * result + (finalCheckId?.hashCode() ?: 0)
        return result
    }

}
