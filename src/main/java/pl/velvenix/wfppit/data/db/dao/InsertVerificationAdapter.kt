/*
 * Binds a VerificationDataEntity into an insert on verification_data. Its seven string fields go
 * to placeholders 1 to 7 in the same order as the column list, and each null field is bound as SQL
 * NULL.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import app.data.entity.VerificationDataEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class InsertVerificationAdapter(database: RoomDatabase, kind: Int) : EntityInsertionAdapter<Any?>(database) {
   public override fun createQuery(): String {
        // With OR REPLACE, a new row that conflicts with a unique or primary key constraint makes
        // SQLite delete the existing row and insert this one. The cancelled distribution insert
        // uses OR ABORT instead, which fails on the same conflict.
        return ("INSERT OR REPLACE INTO `verification_data` (`verificationId`,`idNumber`,`cardNumber`,`phoneNumber`,`currentCycle`,`status`,`piType`) VALUES (?,?,?,?,?,?,?)")
    }

   public override fun bind(statement: SupportSQLiteStatement, item: Any?) {
        // Any item that is not a VerificationDataEntity throws ClassCastException here.
        val entity = item as VerificationDataEntity
        if (entity.verificationId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.verificationId)
        }
        if (entity.idNumber == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.idNumber)
        }
        if (entity.cardNumber == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.cardNumber)
        }
        if (entity.phoneNumber == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.phoneNumber)
        }
        if (entity.currentCycle == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.currentCycle)
        }
        if (entity.status == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.status)
        }
        // PiType is the last placeholder, so adding a column means extending both the column list
        // and this bind sequence in the same order.
        if (entity.piType == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.piType)
        }
    }
}
