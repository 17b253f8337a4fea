package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.wfppit.domain.model.RedeemedPI

@Entity(tableName = "redeemedPIs")
data class RedeemedPIEntity (

    @ColumnInfo(name = "paymentInstrumentId")
    val paymentInstrumentId: String,

    @ColumnInfo(name = "date")
    val date: String,

    @ColumnInfo(name = "userId")
    val userId: String,

    @ColumnInfo(name = "siteId")
    val siteId: String,

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?

) {

    /**
     * With a null id, Room generates one on insert; a non-null id is written as given.
     */
    constructor(redeemedPI: RedeemedPI) : this(
        id = redeemedPI.id,
        paymentInstrumentId = redeemedPI.paymentInstrumentId,
        date = redeemedPI.date,
        userId = redeemedPI.userId,
        siteId = redeemedPI.siteId
    )

}
