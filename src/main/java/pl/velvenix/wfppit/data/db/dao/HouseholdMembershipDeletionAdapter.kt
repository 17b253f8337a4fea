package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.e_2
import app.data.entity.HouseholdMembershipEntity
import j3.f_2

/**
 * Deletes the household_membership row with the entity's householdId. A null householdId binds
 * NULL, so no row is removed.
 */
public class HouseholdMembershipDeletionAdapter(
    database: RoomDatabase,
    deletionMode: Int,
) : e_2<HouseholdMembershipEntity>(database, deletionMode) {
    public override fun b(): String =
            "DELETE FROM `household_membership` WHERE `householdId` = ?"

    public override fun d(statement: f_2, entity: HouseholdMembershipEntity) {
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpHouseholdId)
        }
    }
}
