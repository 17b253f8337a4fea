/*
 * Stores and reads per-device daily counter rows through a DAO. The DAO filters them by code, item
 * type and site. Domain item types are converted to entity types with toItemTypeEntity on the way
 * in. On the way out they are converted back by ordinal.
 */
package pl.velvenix.data.common.dailycounters

import keys.toItemTypeEntity
import pl.velvenix.database.dao.DeviceDailyCounterDao
import pl.velvenix.domain.common.types.ItemType
import app.data.entities.DeviceDailyCounterEntity
import repositories.DeviceDailyCounterRepository
import records.DailyCounterRecord

internal class DeviceDailyCounterRepositoryImpl(
    private val deviceDailyCounterDao: DeviceDailyCounterDao
) : DeviceDailyCounterRepository{

    /**
     * When the DAO returns null (nothing matched), the count is 0.
     */
    override suspend fun getCount(code: String, type: ItemType, siteId: String): Int =
        deviceDailyCounterDao.countByTypeAndSite(code, type.toItemTypeEntity(), siteId) ?: 0

    override suspend fun deleteCounters(date: String) =
        deviceDailyCounterDao.deleteOutsideDate(date)

    override suspend fun deleteCounters(codes: List<String>) =
        deviceDailyCounterDao.deleteByCodes(codes)

    /**
     * Builds one entity from the record, converting its domain type.
     */
    override suspend fun saveRecord(record: DailyCounterRecord) =
        deviceDailyCounterDao.insert(
            DeviceDailyCounterEntity(
                code = record.code,
                date = record.date,
                type = record.type.toItemTypeEntity(),
                siteId = record.siteId
            )
        )

    /**
     * Takes entities that are already built, so nothing is converted here.
     */
    override suspend fun saveRecords(records: List<DeviceDailyCounterEntity>) =
        deviceDailyCounterDao.insertAll(records)

    /**
     * Rows are selected with the converted type. The type is then rebuilt from each row's entity
     * ordinal.
     */
    override suspend fun getDeviceDailyCounterRecords(type: ItemType, siteId: String): List<DailyCounterRecord> =
        deviceDailyCounterDao.getByTypeAndSite(type.toItemTypeEntity(), siteId)
            .map {
                DailyCounterRecord(
                    code = it.code,
                    date = it.date,
                    // Entity types map to domain types by declaration order
                    type = when (it.type.ordinal) {
                        // If entity ordinal 4 or above appears, a NoWhenBranchMatchedException is
                        // thrown and the whole read fails. A new entity constant needs its own
                        // branch here, and the first four entity constants must stay in this
                        // order. For example, ordinal 2 maps to SCOPECARD.
                        0 -> ItemType.BANK_CARDS_AND_PINS
                        1 -> ItemType.VIBES_CARDS
                        2 -> ItemType.SCOPECARD
                        3 -> ItemType.SCOPECARD_LIGHT
                        else -> throw NoWhenBranchMatchedException()
                    },
                    siteId = it.siteId
                )
            }

}
