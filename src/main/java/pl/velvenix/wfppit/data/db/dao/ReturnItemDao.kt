/*
 * Implements ReportDao for the return_item table directly on Room's runtime classes. The
 * constructor builds an insertion adapter, a delete-by-id adapter and a shared DELETE statement.
 * Each suspend method then runs its work through CoroutinesRoom.execute on Room's executors.
 * Barcodes are stored as a JSON array string and dates as Long timestamps via Converters, so
 * writes and reads must use the same encodings. Writes commit only when setTransactionSuccessful
 * is reached, and reads map cursor columns by name into ReturnItemEntity.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.ReturnItemEntity
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import androidx.room.util.getColumnIndexOrThrow
import pl.velvenix.wfppit.data.db.Converters

/**
 * Every method uses the given RoomDatabase for its executors, transactions and statement handling.
 */
class ReturnItemDao_Impl(
  __db: RoomDatabase,
) : ReportDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  /**
   * Compiled once and reused for every insert, binding values in the column order of its INSERT
   * statement.
   */
  private val __insertionAdapterOfReturnItemEntity: EntityInsertionAdapter<ReturnItemEntity>

  private val __deleteAdapterOfReturnItemEntity: EntityDeletionOrUpdateAdapter<ReturnItemEntity>

  /**
   * Reused across deleteAll calls. Each acquire must be paired with a release so the statement can
   * be handed out again.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfReturnItemEntity = object : EntityInsertionAdapter<ReturnItemEntity>(__db) {
      // INSERT OR ABORT fails with a constraint error on an existing id, and the enclosing
      // transaction is then not committed. With id bound as NULL, SQLite assigns a new rowid if id
      // is an INTEGER PRIMARY KEY.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `return_item` (`barcodes`,`date`,`toOfficeId`,`userId`,`id`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list: barcodes 1, date 2, toOfficeId 3,
      // userId 4, id 5. Nullable values bind NULL explicitly because bindString and bindLong take
      // non-null values.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ReturnItemEntity) {
        val _tmp: List<String> = entity.barcodes
        // Barcodes are stored as a JSON array.
        val _tmp_1: String = Json.encodeToString<List<String>>(_tmp)
        // For example, listOf("A1", "B2") is stored as ["A1","B2"], and an empty list is stored as
        // [].
        statement.bindString(1, _tmp_1)
        val _tmpDate: Date? = entity.date
        // If Converters returns null for the date, NULL is bound into column 2.
        val _tmp_2: Long? = Converters.dateToTimestamp(_tmpDate)
        if (_tmp_2 == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp_2)
        }
        val _tmpToOfficeId: String? = entity.toOfficeId
        if (_tmpToOfficeId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpToOfficeId)
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpUserId)
        }
        val _tmpReturnItemId: Int? = entity.id
        if (_tmpReturnItemId == null) {
          statement.bindNull(5)
        } else {
          // The Int id is widened because bindLong takes a 64-bit value.
          statement.bindLong(5, _tmpReturnItemId.toLong())
        }
      }
    }
    // Rows are matched on id only. An entity with a null id binds NULL, and id = NULL is never
    // true in SQL, so it deletes nothing.
    this.__deleteAdapterOfReturnItemEntity = object : EntityDeletionOrUpdateAdapter<ReturnItemEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `return_item` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReturnItemEntity) {
        val _tmpReturnItemId: Int? = entity.id
        if (_tmpReturnItemId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpReturnItemId.toLong())
        }
      }
    }
    // Held as a SharedSQLiteStatement so the compiled DELETE is reused instead of being compiled
    // on each call.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM return_item"
        return _query
      }
    }
  }

  public override suspend fun insert(distribution: ReturnItemEntity) {
    // true runs the callable on Room's transaction executor. The explicit begin/end pair commits
    // only if setTransactionSuccessful is reached, so an exception rolls the insert back.
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReturnItemEntity.insert(distribution)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * All rows share one transaction. If any row fails, for example on a duplicate id under ABORT,
   * none of the list is kept.
   */
  public override suspend fun insertAll(distributions: ArrayList<ReturnItemEntity>) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReturnItemEntity.insert(distributions)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  public override suspend fun getAll(): List<ReturnItemEntity> {
    val _sql: String = "SELECT * FROM return_item"
    // The query takes zero bind arguments. It comes from Room's pool and is released in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false runs this read on Room's query executor outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<ReturnItemEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column indexes are looked up by name once, before the loop. A missing column throws
        // IllegalArgumentException.
        val _columnIndexOfBarcodes: Int = getColumnIndexOrThrow(_cursor, "barcodes")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
        val _columnIndexOfToOfficeId: Int = getColumnIndexOrThrow(_cursor, "toOfficeId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _columnIndexOfReturnItemId: Int = getColumnIndexOrThrow(_cursor, "id")
        // The list is presized to the cursor's row count.
        val _result: MutableList<ReturnItemEntity> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: ReturnItemEntity
          val _tmpBarcodes: List<String>
          val _tmp: String?
          if (_cursor.isNull(_columnIndexOfBarcodes)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_columnIndexOfBarcodes)
          }
          // A NULL barcodes cell makes !! throw, and malformed JSON makes decodeFromString throw.
          // Either one aborts the whole read.
          _tmpBarcodes = Json.decodeFromString<List<String>>(_tmp!!)
          val _tmpDate: Date?
          val _tmp_1: Long?
          if (_cursor.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getLong(_columnIndexOfDate)
          }
          // Converters maps the stored Long back to a Date. A NULL cell is passed in as null.
          _tmpDate = Converters.fromTimestamp(_tmp_1)
          val _tmpToOfficeId: String?
          if (_cursor.isNull(_columnIndexOfToOfficeId)) {
            _tmpToOfficeId = null
          } else {
            _tmpToOfficeId = _cursor.getString(_columnIndexOfToOfficeId)
          }
          val _tmpUserId: String?
          if (_cursor.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getString(_columnIndexOfUserId)
          }
          val _tmpReturnItemId: Int?
          if (_cursor.isNull(_columnIndexOfReturnItemId)) {
            _tmpReturnItemId = null
          } else {
            _tmpReturnItemId = _cursor.getInt(_columnIndexOfReturnItemId)
          }
          // The !! on date and toOfficeId throws for a row with NULL in either column. userId and
          // id may stay null.
          _item = ReturnItemEntity(_tmpBarcodes, _tmpDate!!, _tmpToOfficeId!!, _tmpUserId, _tmpReturnItemId)
          _result.add(_item)
        }
        _result
      } finally {
          // The cursor is closed and the pooled query released even when mapping throws.
          _cursor.close()
          _statement.release()
        }
    })
  }

  public override suspend fun deleteAll() {
    CoroutinesRoom.execute(__db, true, Callable {
      // The outer finally returns the borrowed statement even if the transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          // Removes every row in return_item. The affected-row count it returns is discarded.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          Unit
        } finally {
          __db.endTransaction()
        }
      } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
    })
  }
}
