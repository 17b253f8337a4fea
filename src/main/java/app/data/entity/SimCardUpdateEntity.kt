package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import pl.velvenix.wfppit.domain.model.SimCardUpdate

/**
 * Room assigns the row id on insert when id is null; the timestamp column name is fixed
 * explicitly.
 */
@Entity(tableName = "sim_card_update")
data class SimCardUpdateEntity(
    val userId: String,
    val serialNumber: String,
    val phoneNumber: String,
    @ColumnInfo(name = "timestamp")
    val timestamp: Date,
    @field:PrimaryKey(autoGenerate = true)
    val id: Int?
) {
    /**
     * Copies the domain id, so a null id makes Room insert a new row.
     */
    constructor(simCardUpdate: SimCardUpdate) : this(simCardUpdate.userId, simCardUpdate.serialNumber, simCardUpdate.phoneNumber, simCardUpdate.timestamp, simCardUpdate.id)
}
