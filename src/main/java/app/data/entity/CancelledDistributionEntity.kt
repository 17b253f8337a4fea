/*
 * Room row logging a cancelled distribution of one payment instrument, with an id Room generates
 * on insert.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "cancelled_distribution")
data class CancelledDistributionEntity(
    val paymentInstrumentId: String,
    val userId: String?,
    val date: Date,
    @field:PrimaryKey(autoGenerate = true)
    val id: Int?
)
