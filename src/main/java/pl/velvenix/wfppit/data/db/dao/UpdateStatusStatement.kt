/*
 * Shared UPDATE that sets status from argument 1 on every verification_data row whose
 * verificationId equals argument 2, ignoring ASCII case, so "AB1" matches "ab1".
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateStatusStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return ("UPDATE verification_data SET status = ? WHERE verificationId = ? COLLATE NOCASE")
    }
}
