/*
 * Defines the Room row for disbursement_already_distributed_events, which records a household
 * name, a transaction variant, an optional transaction hash and the date of the last distribution.
 * The event id is generated when null. The Date field can only be stored through a Room type
 * converter.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import pl.velvenix.wfppit.domain.model.TransactionVariant

@Entity(tableName = "disbursement_already_distributed_events")
data class DisbursementAlreadyDistributedEventEntity(
    @ColumnInfo(name = "event_id")
    @PrimaryKey(autoGenerate = true) val eventId: Int?,
    @ColumnInfo(name = "event_household_name")
    val householdName: String,
    @ColumnInfo(name = "event_transaction_hash_digest")
    val transactionHash: String?,
    @ColumnInfo(name = "event_transaction_variant")
    val variant: TransactionVariant,
    @ColumnInfo(name = "event_last_distribution_date")
    val lastDistributionDate: Date,
) {
    override fun toString(): String {
        return "DisbursementAlreadyDistributedEventEntity(id=$eventId, householdName=$householdName, transactionHash=$transactionHash, variant=$variant, lastDistributionDate=$lastDistributionDate)"
    }
}
