/*
 * Shared compiled statement that removes every row from the beneficiary table each time it runs.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteAllBeneficiariesStatement(
    __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM beneficiary"
}
