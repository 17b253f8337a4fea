/*
 * Room-style DAO for the verification_data table that runs each operation through
 * CoroutinesRoom.execute. Each write passes true, so it runs inside a transaction, and each read
 * passes false with a CancellationSignal. The status update and the delete-all statement are
 * shared objects, acquired for a call and released after it. DeleteByIds compiles its own SQL on
 * each call. DeleteAll, deleteList and deleteById hand this DAO or a bound query to separate
 * callable classes.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import app.data.entity.VerificationDataEntity
import java.util.TreeMap
import java.util.concurrent.Callable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

class VerificationDaoImpl(val __db: RoomDatabase) : RecordCleanupDao {
    @JvmField
    val database: RoomDatabase = __db

    @JvmField
    val insertAdapter = InsertVerificationAdapter(__db, 1)

    @JvmField
    val updateStatusStatement = UpdateStatusStatement(__db)

    @JvmField
    val deleteAllStatement = DeleteAllVerificationStatement(__db)

    override suspend fun deleteAll() = CoroutinesRoom.execute(__db, true,
        VerificationDeleteCallable(this)
    )

    /**
     * Despite its name, this updates the status of the rows whose verificationId matches id,
     * ignoring case. Status is bound at 1 and id at 2 to match the order in the UPDATE text. A
     * null id binds NULL, which matches no row, so nothing changes.
     */
    override suspend fun deleteByKeys(id: String?, status: String?) = CoroutinesRoom.execute(__db, true, object :
        Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = updateStatusStatement.acquire()
            if (status == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindString(1, status)
            }
            if (id == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindString(2, id)
            }
            // The update is kept only if setTransactionSuccessful runs before endTransaction.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                // Releasing in finally returns the shared statement for reuse even when the update
                // throws.
                updateStatusStatement.release(_stmt)
            }
        }
    })

    override suspend fun deleteList(items: List<VerificationDataEntity>) {
        // The items are copied into a new ArrayList before they go to the callable.
        CoroutinesRoom.execute(__db, true, ItemBatchDeleteCallable(this, ArrayList(items)))
    }

    override suspend fun deleteByIds(ids: List<String>) = CoroutinesRoom.execute(__db, true, object :
        Callable<Unit> {
        public override fun call() {
            // The IN list gets one placeholder per id, so ids ["a", "b"] give "DELETE FROM
            // verification_data WHERE verificationId IN (?,?)".
            val _stringBuilder: StringBuilder =
                StringBuilder().append("DELETE FROM verification_data WHERE verificationId IN (")
            // one "?" placeholder per id
            appendPlaceholders(_stringBuilder, ids.size)
            val _sql: String = _stringBuilder.append(")").toString()
            // The statement is compiled on each call because its SQL text depends on ids.size.
            val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
            var _argIndex: Int = 1
            // Ids are bound from 1 upward in list order, matching the placeholders one to one.
            for (_item in ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, _item)
                }
                _argIndex++
            }
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Despite its name, this reads without deleting anything. It selects at most one row whose
     * idNumber equals id, ignoring case, and VerificationQueryCallable turns the bound query into
     * the result.
     */
    override suspend fun deleteById(id: String?): VerificationDataEntity? {
        val queries: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
        val _sql: String = "SELECT * from verification_data WHERE idNumber = ? COLLATE NOCASE LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, cancellationSignal,
            VerificationQueryCallable(this, _statement)
        )
    }

    override suspend fun getLatestId(): String? {
        val queries: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
        // There is no ORDER BY, so the query does not fix which row's currentCycle comes back when
        // the table holds several.
        val _sql: String = "SELECT currentCycle from verification_data LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, cancellationSignal, object :
            Callable<String?> {
            public override fun call(): String? {
                var _result: String?
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // MoveToFirst is false on an empty result, so an empty table returns null, and
                    // a NULL currentCycle also returns null.
                    if (_cursor.moveToFirst()) {
                        _result = if (_cursor.isNull(0)) {
                            null
                        } else {
                            _cursor.getString(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed and the pooled statement released even if reading
                    // throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
