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

    /** Removes the counters of the listed item codes. */
    suspend fun deleteCounters(codes: List<String>)

    // The names the daily-counter use cases call these under.
    /** Drops the counters of any day but the given one. */
    suspend fun syncScopecard(date: String) = deleteCounters(date)

    suspend fun getCounters(type: ItemType, siteId: String): List<DailyCounterRecord> = getDeviceDailyCounterRecords(type, siteId)

    suspend fun save(record: DailyCounterRecord) = saveRecord(record)
}
