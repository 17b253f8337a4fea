package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.e_2
import app.data.entity.BeneficiaryEntity
import j3.f_2

/**
 * Deletes the row whose id equals the entity's id. A null id binds NULL, which matches no row.
 */
public class BeneficiaryDeletionAdapter(
    database: RoomDatabase,
    deletionMode: Int,
) : e_2<BeneficiaryEntity>(database, deletionMode) {
    public override fun b(): String = "DELETE FROM `beneficiary` WHERE `id` = ?"

    public override fun d(statement: f_2, entity: BeneficiaryEntity) {
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpId)
        }
    }
}
