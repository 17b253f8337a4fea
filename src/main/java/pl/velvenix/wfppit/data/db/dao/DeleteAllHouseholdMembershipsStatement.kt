/*
 * Shared compiled statement that empties household_membership; each use is bracketed by acquire
 * and release.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteAllHouseholdMembershipsStatement(
    __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM household_membership"
}
