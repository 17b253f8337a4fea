/*
 * Implements SyncErrorLogDao over the sync_error_logs table. The constructor prepares an OR ABORT
 * insertion adapter for syncAction, error and id, plus a shared statement that deletes every row,
 * both bound to one RoomDatabase. insertList and deleteAll go through CoroutinesRoom.execute
 * inside an explicit transaction, so a throw commits nothing. getAll runs a cancellable read with
 * no transaction and maps each row back into a SyncErrorLogEntity.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.SyncErrorLogEntity
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SyncErrorLogDaoImpl(
  __db: RoomDatabase,
) : SyncErrorLogDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfSyncErrorLogEntity: EntityInsertionAdapter<SyncErrorLogEntity>

  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSyncErrorLogEntity = object : EntityInsertionAdapter<SyncErrorLogEntity>(__db)
        {
      // With OR ABORT, a constraint violation throws, and inside insertList that rolls back the
      // whole batch.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `sync_error_logs` (`syncAction`,`error`,`id`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SyncErrorLogEntity) {
        val _tmpSyncAction: String? = entity.syncAction
        if (_tmpSyncAction == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpSyncAction)
        }
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpError)
        }
        // id takes the third placeholder; a null id is bound as NULL instead of a number.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpId.toLong())
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM sync_error_logs"
        return _query
      }
    }
  }

  /**
   * The whole list is inserted in one transaction, so either every log is committed or none is.
   */
  public override suspend fun insertList(logs: ArrayList<SyncErrorLogEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSyncErrorLogEntity.insert(logs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The shared statement is acquired before the transaction and released after endTransaction in
   * finally, so it goes back even when the delete throws.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * The query has no arguments (acquire with 0), and the signal lets Room cancel the read together
   * with the coroutine.
   */
  public override suspend fun getAll(): List<SyncErrorLogEntity> {
    val _sql: String = "SELECT * FROM sync_error_logs"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<SyncErrorLogEntity>> {
      public override fun call(): List<SyncErrorLogEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfSyncAction: Int = getColumnIndexOrThrow(_cursor, "syncAction")
          val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          // Presized to the cursor's row count so adding rows never regrows the list; an empty
          // table gives an empty list, not null.
          val _result: MutableList<SyncErrorLogEntity> =
              ArrayList<SyncErrorLogEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SyncErrorLogEntity
            // syncAction and error are passed with `!!` below, so a NULL in either column throws
            // NullPointerException while reading.
            val _tmpSyncAction: String?
            if (_cursor.isNull(_columnIndexOfSyncAction)) {
              _tmpSyncAction = null
            } else {
              _tmpSyncAction = _cursor.getString(_columnIndexOfSyncAction)
            }
            val _tmpError: String?
            if (_cursor.isNull(_columnIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_columnIndexOfError)
            }
            // id stays nullable and is read with getInt only when the column holds a value.
            val _tmpId: Int?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_columnIndexOfId)
            }
            // The constructor takes id last, as in the insert column order.
            _item = SyncErrorLogEntity(_tmpSyncAction!!,_tmpError!!,_tmpId)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the statement released on every path, including a throw from
          // the mapping.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
