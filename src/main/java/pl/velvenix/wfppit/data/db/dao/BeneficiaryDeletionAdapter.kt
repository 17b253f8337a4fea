/*
 * Deletes one beneficiary row by id: Room's adapter compiles the one-placeholder DELETE and binds
 * each entity's id at position 1. An absent id binds NULL, and since id = NULL is never true in
 * SQL, such an entity deletes nothing.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import app.data.entity.BeneficiaryEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

public class BeneficiaryDeletionAdapter(
    database: RoomDatabase,
    deletionMode: Int,
) : EntityDeletionOrUpdateAdapter<BeneficiaryEntity>(database) {
    public override fun createQuery(): String = "DELETE FROM `beneficiary` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpId)
        }
    }
}
