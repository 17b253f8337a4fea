package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.e_2
import app.data.entity.HouseholdMembershipEntity
import j3.f_2

/**
 * Binds householdId to position 1 and householdName to 2, matching the column list. A row that
 * clashes on a unique key is replaced rather than failing.
 */
public class HouseholdMembershipInsertionAdapter(
    database: RoomDatabase,
    insertionMode: Int,
) : e_2<HouseholdMembershipEntity>(database, insertionMode) {
    public override fun b(): String =
            "INSERT OR REPLACE INTO `household_membership` (`householdId`,`householdName`) VALUES (?,?)"

    public override fun d(statement: f_2, entity: HouseholdMembershipEntity) {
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
