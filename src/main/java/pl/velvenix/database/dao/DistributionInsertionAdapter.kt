/*
 * Binds a DistributionEntity into the seven placeholders of an INSERT OR ABORT on the distribution
 * table, so a constraint conflict throws instead of replacing a row. Placeholder positions follow
 * the column list in createQuery. The id binds as an integer, the other six fields bind as text,
 * and any null field becomes SQL NULL. Each item must be a DistributionEntity, or the cast throws.
 */
package pl.velvenix.database.dao

import androidx.room.RoomDatabase
import app.data.entities.DistributionEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class DistributionInsertionAdapter(database: RoomDatabase, kind: Int) : EntityInsertionAdapter<Any?>(database) {
    override fun createQuery(): String = "INSERT OR ABORT INTO `distribution` (`id`,`barcode`,`beneficiaryId`,`householdId`,`date`,`userId`,`distributionSiteId`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, item: Any?) {
        val entity = item as DistributionEntity
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id.toLong())
        }
        if (entity.barcode == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.barcode)
        }
        if (entity.beneficiaryId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.beneficiaryId)
        }
        if (entity.householdId == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.householdId)
        }
        if (entity.date == null) {
            statement.bindNull(5)
        } else {
            // date is bound as the string it already holds; no formatting or parsing happens here.
            statement.bindString(5, entity.date)
        }
        if (entity.userId == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.userId)
        }
        if (entity.distributionSiteId == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.distributionSiteId)
        }
    }
}
