/*
 * Room row logging a SIM card change for a user, with serial, phone number and time. It is built
 * either from the domain SimCardUpdate or from a DAO row, whose constructor takes id first.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import pl.velvenix.wfppit.domain.model.SimCardUpdate

@Entity(tableName = "sim_card_update")
data class SimCardUpdateEntity(
    @JvmField
    val userId: String,
    @JvmField
    val serialNumber: String,
    @JvmField
    val phoneNumber: String,
    @ColumnInfo(name = "timestamp")
    @JvmField
    val timestamp: Date,
    @field:PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int?
) {
    /**
     * Copies the domain model's id as it is, so a null id leaves Room to generate one on insert.
     */
    constructor(simCardUpdate: SimCardUpdate) : this(simCardUpdate.userId, simCardUpdate.serialNumber, simCardUpdate.phoneNumber, simCardUpdate.timestamp, simCardUpdate.id)

    // The order the DAO reads a row in: id first.
    constructor(id: Int?, userId: String, serialNumber: String, phoneNumber: String, timestamp: Date) : this(userId, serialNumber, phoneNumber, timestamp, id)
}
