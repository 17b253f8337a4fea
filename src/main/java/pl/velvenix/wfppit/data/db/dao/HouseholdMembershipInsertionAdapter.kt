/*
 * Inserts household rows made of an id and a name. Room's insertion adapter compiles the INSERT OR
 * REPLACE and calls bind for each entity, with householdId at position 1 and householdName at
 * position 2, and NULL when either is absent. A row whose key conflicts with an existing one
 * replaces it and does not raise an error.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import app.data.entity.HouseholdMembershipEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

public class HouseholdMembershipInsertionAdapter(
    database: RoomDatabase,
    insertionMode: Int,
) : EntityInsertionAdapter<HouseholdMembershipEntity>(database) {
    public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `household_membership` (`householdId`,`householdName`) VALUES (?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: HouseholdMembershipEntity) {
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpHouseholdId)
        }
        val _tmpHouseholdName: String? = entity.householdName
        if (_tmpHouseholdName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpHouseholdName)
        }
    }
}
