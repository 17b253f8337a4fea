/*
 * Binds a WitnessEntity into the six placeholders of an INSERT OR ABORT on the witness table, so a
 * conflicting row throws rather than replacing an existing one. Positions follow the column list
 * in createQuery. id and witnessDistributionId bind as integers, the four text fields bind as
 * strings, and any null field becomes SQL NULL.
 */
package pl.velvenix.database.dao

import androidx.room.RoomDatabase
import app.data.entities.WitnessEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class WitnessInsertionAdapter(database: RoomDatabase, kind: Int) : EntityInsertionAdapter<Any?>(database) {
    override fun createQuery(): String = "INSERT OR ABORT INTO `witness` (`id`,`idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, item: Any?) {
        val entity = item as WitnessEntity
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id.toLong())
        }
        if (entity.idNumber == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.idNumber)
        }
        if (entity.idType == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.idType)
        }
        if (entity.firstName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.firstName)
        }
        if (entity.lastName == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.lastName)
        }
        // loadWitnesses groups rows by this column, so a witness stored with NULL here is never
        // attached to a distribution.
        if (entity.witnessDistributionId == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.witnessDistributionId.toLong())
        }
    }
}
