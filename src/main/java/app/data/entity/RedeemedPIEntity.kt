/*
 * Records each redemption of a payment instrument: which instrument, when, by which user and at
 * which site, under a Room-generated id.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.wfppit.domain.model.RedeemedPI

@Entity(tableName = "redeemedPIs")
data class RedeemedPIEntity (

    @ColumnInfo(name = "paymentInstrumentId")
    @JvmField
    val paymentInstrumentId: String,

    @ColumnInfo(name = "date")
    @JvmField
    val date: String,

    @ColumnInfo(name = "userId")
    @JvmField
    val userId: String,

    @ColumnInfo(name = "siteId")
    @JvmField
    val siteId: String,

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField
    val id: Int?

) {

    /**
     * The domain id is copied as well, so a RedeemedPI that already carries an id maps to that
     * row, while a null id leaves the choice to Room.
     */
    constructor(redeemedPI: RedeemedPI) : this(
        id = redeemedPI.id,
        paymentInstrumentId = redeemedPI.paymentInstrumentId,
        date = redeemedPI.date,
        userId = redeemedPI.userId,
        siteId = redeemedPI.siteId
    )

    // The order the DAO reads a row in: id first.
    constructor(rowId: Int?, paymentInstrumentId: String, date: String, userId: String, siteId: String) : this(paymentInstrumentId, date, userId, siteId, rowId)

}
