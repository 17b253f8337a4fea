/*
 * Defines the Room row for one allowance in disbursement_allowances: a named amount in a given
 * unit, tied to a transaction variant. Each property is a @JvmField, so Java callers read public
 * fields instead of getters.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.wfppit.domain.model.TransactionVariant

@Entity(tableName = "disbursement_allowances")
data class DisbursementAllowanceEntity(
    @ColumnInfo(name = "allowance_id")
    @JvmField
    @PrimaryKey(autoGenerate = true) val allowanceId: Int?,
    @ColumnInfo(name = "allowance_transaction_variant")
    @JvmField
    val variant: TransactionVariant,
    @ColumnInfo(name = "allowance_name")
    @JvmField
    val name: String,
    @ColumnInfo(name = "allowance_amount")
    @JvmField
    val amount: Double,
    @ColumnInfo(name = "allowance_unit")
    @JvmField
    val unit: String,
) {
    override fun toString(): String {
        return "DisbursementAllowanceEntity(id=$allowanceId, variant=$variant, name=$name, amount=$amount, unit=$unit)"
    }
}
