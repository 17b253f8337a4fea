package repositories

import app.data.entities.DeviceDailyCounterEntity
import pl.velvenix.domain.common.types.ItemType
import records.DailyCounterRecord

/**
 * The device's daily counters in the PIT2 database: what was counted today, per item type and site.
 */
interface DeviceDailyCounterRepository {
    suspend fun getCount(code: String, type: ItemType, siteId: String): Int

    suspend fun deleteCounters(date: String)

    suspend fun saveRecord(record: DailyCounterRecord)

    suspend fun saveRecords(records: List<DeviceDailyCounterEntity>)

    suspend fun getDeviceDailyCounterRecords(type: ItemType, siteId: String): List<DailyCounterRecord>

    /** The name the daily counters interactor reads today's count under; date matches as in getCount. */
    suspend fun count(date: String, type: ItemType, siteId: String): Int = getCount(date, type, siteId)
}
