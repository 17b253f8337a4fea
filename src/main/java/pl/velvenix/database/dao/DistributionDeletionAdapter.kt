package pl.velvenix.database.dao

import androidx.room.RoomDatabase
import app.data.entities.DistributionEntity

class DistributionDeletionAdapter(database: RoomDatabase, kind: Int) : androidx.room.e_2(database, kind) {
    override fun b(): String = "DELETE FROM `distribution` WHERE `id` = ?"

    override fun d(statement: j3.f_2, item: Any?) {
        val entity = item as DistributionEntity
        // A null id binds NULL, and `id = NULL` matches no row, so nothing is deleted.
        if (entity.entityId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.entityId.toLong())
        }
    }
}
