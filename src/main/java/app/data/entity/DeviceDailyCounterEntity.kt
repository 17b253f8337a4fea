/*
 * Room row for a device's daily counter, keyed by barcode, with the status kept as a code string.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.enums.EnumLookup
import app.payment.DeviceDailyCounter
import pl.velvenix.wfppit.domain.model.DeviceDailyCounterStatus

@Entity(tableName = "device_daily_counter")
data class DeviceDailyCounterEntity(
    @field:PrimaryKey
    val barcode: String,
    val date: String,
    val subType: String,
    val user: String,
    val siteId: String,
    val status: String
) {

    /**
     * The status code is mapped back to its enum through EnumLookup. A null result throws
     * IllegalArgumentException, so every stored row needs a status code the lookup can match.
     */
    fun toDailyCounter() =
        DeviceDailyCounter(barcode, date, subType, user, siteId, EnumLookup.lookup(DeviceDailyCounterStatus::class.java, status).getEnumOrNull() as DeviceDailyCounterStatus?
            ?: throw IllegalArgumentException("Counter status cannot be null!"))
}
