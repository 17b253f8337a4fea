/*
 * Reads and writes rows of the device_daily_counter table through Room, each suspend method
 * handing its work to CoroutinesRoom.execute, with writes inside a transaction and reads outside
 * one. The constructor builds one insert adapter and three shared delete statements that live as
 * long as the DAO. Methods taking lists build their SQL with one placeholder per element, then
 * bind values by 1-based position in placeholder order. Acquired statements and queries are
 * released in finally blocks, so a failing call still gives them back.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.data.entity.DeviceDailyCounterEntity
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

class DeviceDailyCounterDaoImpl(
    @JvmField
    val db: RoomDatabase
) : DeviceDailyCounterDao {

    /**
     * Inserts with INSERT OR REPLACE, so a counter that collides with an existing row's key
     * replaces that row instead of failing.
     */
    val insertAdapter: InsertAdapter
    /**
     * Deletes rows matching both a site and a status. No method here acquires it;
     * deleteBySiteAndStatus hands this DAO to UpdateTwoStringsCallable.
     */
    @JvmField
    val deleteBySiteAndStatusStatement: DeleteBySiteAndStatusStatement
    /**
     * Not acquired here either; deleteByStatus hands this DAO to DeleteByIdCallable.
     */
    @JvmField
    val deleteByStatusStatement: DeleteByStatusStatement
    val deleteByDateStatement: DeleteByDateStatement

    init {
        this.insertAdapter = InsertAdapter(db, 1)
        this.deleteBySiteAndStatusStatement = DeleteBySiteAndStatusStatement(db)
        this.deleteByStatusStatement = DeleteByStatusStatement(db)
        this.deleteByDateStatement = DeleteByDateStatement(db)
    }

    /**
     * Wraps the single insert in its own transaction. setTransactionSuccessful is reached only if
     * insert returns, so an exception skips it and endTransaction rolls the write back.
     */
    public override suspend fun insertBeneficiary(beneficiary: DeviceDailyCounterEntity) {
        CoroutinesRoom.execute(this.db, true, Callable<Unit> {
            db.beginTransaction()
            try {
                insertAdapter.insert(beneficiary)
                db.setTransactionSuccessful()
                Unit
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * Keeps only rows whose date contains the given text and deletes the rest, because the
     * statement uses NOT LIKE. Passing "x" keeps a row dated "axb" and deletes one dated "ab". A
     * null date makes the whole pattern NULL, so NOT LIKE is never true and nothing is deleted.
     */
    public override suspend fun deleteBeneficiary(date: String?) {
        CoroutinesRoom.execute(this.db, true, Callable<Unit> {
            // The statement is bound before the transaction opens and released only after
            // endTransaction, so it returns to the shared pool even when the delete throws.
            val statement = deleteByDateStatement.acquire()
            if (date == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, date)
            }
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
                Unit
            } finally {
                db.endTransaction()
                deleteByDateStatement.release(statement)
            }
        })
    }

    public override suspend fun getBeneficiaries(
        date: String,
        siteId: String?,
        status: String?
    ): List<DeviceDailyCounterEntity> {
        // siteId and status must match exactly. Binding null for either turns the test into =
        // NULL, which is never true, so the result is empty. date is a substring test: '%' or '_'
        // inside it act as wildcards, and an empty string matches every non-null date.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM device_daily_counter WHERE siteId = ? AND status = ? AND date LIKE \'%\' || ? || \'%\'", 3)
        if (siteId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, siteId)
        }
        if (status == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, status)
        }
        query.bindString(3, date)
        return CoroutinesRoom.execute(this.db, false, CancellationSignal(), Callable<List<DeviceDailyCounterEntity>> {
            val cursor: Cursor = query(db, query, false)
            try {
                // Column positions are looked up by name once, before the loop. A missing column
                // throws IllegalArgumentException.
                val barcodeIndex = getColumnIndexOrThrow(cursor, "barcode")
                val dateIndex = getColumnIndexOrThrow(cursor, "date")
                val subTypeIndex = getColumnIndexOrThrow(cursor, "subType")
                val userIndex = getColumnIndexOrThrow(cursor, "user")
                val siteIdIndex = getColumnIndexOrThrow(cursor, "siteId")
                val statusIndex = getColumnIndexOrThrow(cursor, "status")
                val result = ArrayList<DeviceDailyCounterEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val rowBarcode = if (cursor.isNull(barcodeIndex)) null else cursor.getString(barcodeIndex)
                    val rowDate = if (cursor.isNull(dateIndex)) null else cursor.getString(dateIndex)
                    val rowSubType = if (cursor.isNull(subTypeIndex)) null else cursor.getString(subTypeIndex)
                    val rowUser = if (cursor.isNull(userIndex)) null else cursor.getString(userIndex)
                    val rowSiteId = if (cursor.isNull(siteIdIndex)) null else cursor.getString(siteIdIndex)
                    val rowStatus = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex)
                    // All six fields are forced non-null. A NULL in any column of any matching row
                    // throws NullPointerException, and the call fails without returning a partial
                    // list.
                    result.add(DeviceDailyCounterEntity(rowBarcode!!, rowDate!!, rowSubType!!, rowUser!!, rowSiteId!!, rowStatus!!))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * Runs UpdateStatusByBarcodesCallable in a transaction, passing the counters list before the
     * key.
     */
    public override suspend fun replaceCounters(key: String, counters: List<String>) {
        CoroutinesRoom.execute(this.db, true, UpdateStatusByBarcodesCallable(this, counters, key))
    }

    public override suspend fun deleteByStatus(status: String) {
        CoroutinesRoom.execute(this.db, true, DeleteByIdCallable(this, status))
    }

    public override suspend fun countCounters(
        date: String,
        siteId: String?,
        subTypes: ArrayList<String?>,
        statuses: ArrayList<String?>
    ): Int {
        // Builds the SQL at call time because both IN lists vary in length. With 2 subTypes and 3
        // statuses the text reads subType IN (?,?) AND siteId = ? AND status in (?,?,?) AND date
        // LIKE '%' || ? || '%'. An empty list leaves IN (), which SQLite accepts and which matches
        // nothing, giving a count of 0.
        val builder = StringBuilder().append("SELECT COUNT(*) FROM device_daily_counter WHERE subType IN (")
        val subTypeCount = subTypes.size
        appendPlaceholders(builder, subTypeCount)
        builder.append(") AND siteId = ")
        builder.append("?")
        builder.append(" AND status in (")
        val statusCount = statuses.size
        appendPlaceholders(builder, statusCount)
        val sql = builder.append(") AND date LIKE '%' || ").append("?").append(" || '%'").toString()
        // Placeholders: sub types, then the site id, then the statuses, then the date pattern.
        var statusIndex = subTypeCount + 2
        // Continuing the example, statuses start at 2 + 2 = 4, so argCount is 3 + 4 = 7. That is
        // also the date's position, and the date is bound last.
        val argCount = statusCount + statusIndex
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
        var subTypeIndex = 1
        for (subType in subTypes) {
            if (subType == null) {
                query.bindNull(subTypeIndex)
            } else {
                query.bindString(subTypeIndex, subType)
            }
            subTypeIndex++
        }
        // The site id sits right after the sub types, at 3 in the example. A null binds NULL, and
        // = NULL matches no row.
        val siteIdIndex = subTypeCount + 1
        if (siteId == null) {
            query.bindNull(siteIdIndex)
        } else {
            query.bindString(siteIdIndex, siteId)
        }
        for (status in statuses) {
            if (status == null) {
                query.bindNull(statusIndex)
            } else {
                query.bindString(statusIndex, status)
            }
            statusIndex++
        }
        query.bindString(argCount, date)
        return CoroutinesRoom.execute(this.db, false, CancellationSignal(), QueryIntegerCallable(this, query))
    }

    public override suspend fun deleteBySiteAndStatus(siteId: String, status: String) {
        CoroutinesRoom.execute(this.db, true, UpdateTwoStringsCallable(this, siteId, status))
    }

    public override suspend fun getByBarcodes(
        siteId: String?,
        status: String?,
        barcodes: List<String?>
    ): List<DeviceDailyCounterEntity> {
        // Placeholders are siteId first, then one per barcode, then status last. With 3 barcodes
        // these take positions 2, 3 and 4, argCount is 5, and status is bound at 5. A null siteId
        // or status compares with = NULL and returns no rows, and a null barcode never matches
        // inside IN.
        val builder = StringBuilder().append("SELECT * FROM device_daily_counter WHERE siteId = ? AND barcode IN (")
        val barcodeCount = barcodes.size
        appendPlaceholders(builder, barcodeCount)
        val sql = builder.append(") AND status = ").append("?").toString()
        var barcodeIndex = 2
        val argCount = barcodeCount + 2
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
        if (siteId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, siteId)
        }
        for (barcode in barcodes) {
            if (barcode == null) {
                query.bindNull(barcodeIndex)
            } else {
                query.bindString(barcodeIndex, barcode)
            }
            barcodeIndex++
        }
        if (status == null) {
            query.bindNull(argCount)
        } else {
            query.bindString(argCount, status)
        }
        return CoroutinesRoom.execute(this.db, false, CancellationSignal(), QueryBarcodeSummariesCallable(this, query))
    }

    /**
     * Binds the six columns in the order named in the INSERT, barcode at 1 through status at 6,
     * writing NULL for any null field.
     */
    class InsertAdapter(database: RoomDatabase, i: Int) : EntityInsertionAdapter<Any>(database) {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `device_daily_counter` (`barcode`,`date`,`subType`,`user`,`siteId`,`status`) VALUES (?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement,
            item: Any
        ) {
            val counter = item as DeviceDailyCounterEntity
            if (counter.barcode == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, counter.barcode)
            }
            if (counter.date == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, counter.date)
            }
            if (counter.subType == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, counter.subType)
            }
            if (counter.user == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, counter.user)
            }
            if (counter.siteId == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, counter.siteId)
            }
            if (counter.status == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, counter.status)
            }
        }
    }

    class DeleteBySiteAndStatusStatement(database: RoomDatabase) : SharedSQLiteStatement(
        database
    ) {
        override fun createQuery(): String {
            return "DELETE FROM device_daily_counter WHERE siteId = ? AND status = ?"
        }
    }

    class DeleteByStatusStatement(database: RoomDatabase) : SharedSQLiteStatement(
        database
    ) {
        override fun createQuery(): String {
            return "DELETE FROM device_daily_counter WHERE status = ?"
        }
    }

    /**
     * Its single parameter is the substring that a row's date must contain for the row to survive
     * the delete.
     */
    class DeleteByDateStatement(database: RoomDatabase) : SharedSQLiteStatement(
        database
    ) {
        override fun createQuery(): String {
           return "DELETE FROM device_daily_counter WHERE date NOT LIKE '%' || ? || '%'"
        }
    }
}
