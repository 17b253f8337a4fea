/*
 * Deletes one household_membership row by its householdId. The adapter compiles the
 * one-placeholder DELETE and binds each entity's householdId at position 1; an absent id binds
 * NULL, which no row equals, so nothing is deleted.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import app.data.entity.HouseholdMembershipEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

public class HouseholdMembershipDeletionAdapter(
    database: RoomDatabase,
    deletionMode: Int,
) : EntityDeletionOrUpdateAdapter<HouseholdMembershipEntity>(database) {
    public override fun createQuery(): String =
            "DELETE FROM `household_membership` WHERE `householdId` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: HouseholdMembershipEntity) {
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpHouseholdId)
        }
    }
}
