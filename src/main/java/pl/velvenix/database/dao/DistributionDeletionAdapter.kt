/*
 * Deletes one distribution row per entity by matching its id; the single placeholder is bound to
 * entity.id, or to NULL when the id is null. Each item must be a DistributionEntity, or the cast
 * throws ClassCastException.
 */
package pl.velvenix.database.dao

import androidx.room.RoomDatabase
import app.data.entities.DistributionEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class DistributionDeletionAdapter(database: RoomDatabase, kind: Int) : EntityDeletionOrUpdateAdapter<Any?>(database) {
    override fun createQuery(): String = "DELETE FROM `distribution` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, item: Any?) {
        val entity = item as DistributionEntity
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id.toLong())
        }
    }
}
