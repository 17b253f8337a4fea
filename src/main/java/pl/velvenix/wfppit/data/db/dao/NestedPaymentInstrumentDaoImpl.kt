/*
 * Backs NestedPaymentInstrumentDao with hand-bound SQL over the nested_payment_instrument table.
 * The constructor prepares an OR REPLACE insertion adapter for whole entities, a deletion adapter
 * that needs only nestedPaymentInstrumentId, and a shared statement that deletes every row. Writes
 * go through CoroutinesRoom.execute inside an explicit transaction, so a throw leaves the batch
 * uncommitted. Reads bind their two arguments into a pooled RoomSQLiteQuery and map each cursor
 * row, field by field, into a NestedPaymentInstrumentEntity. The paged read hands that mapping to
 * a LimitOffsetPagingSource, while the single lookup runs it once and then releases the query
 * itself.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.NestedPaymentInstrumentEntity
import app.data.entity.NestedPaymentInstrumentEntity.NestedPaymentInstrumentIdEntity
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class NestedPaymentInstrumentDaoImpl(
  __db: RoomDatabase,
) : NestedPaymentInstrumentDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfNestedPaymentInstrumentEntity:
      EntityInsertionAdapter<NestedPaymentInstrumentEntity>

  /**
   * Typed on the id-only entity, so callers can delete without loading full rows; it binds a
   * single value.
   */
  public val __deleteAdapterOfNestedPaymentInstrumentIdEntity:
      EntityDeletionOrUpdateAdapter<NestedPaymentInstrumentIdEntity>

  /**
   * One compiled statement shared by deleteAll calls; each acquire must be matched by a release.
   */
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfNestedPaymentInstrumentEntity = object :
        EntityInsertionAdapter<NestedPaymentInstrumentEntity>(__db) {
      // With OR REPLACE, a row that clashes on a unique or primary key is deleted and the new one
      // is inserted, so insertAll overwrites instead of failing. The six placeholders match the
      // six bind positions below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `nested_payment_instrument` (`paymentInstrumentId`,`nestedPaymentInstrumentId`,`barcode`,`status`,`siteId`,`updatedAt`) VALUES (?,?,?,?,?,?)"

      // Each nullable field is bound as NULL or as text. updatedAt is stored as text, and the
      // paged query later passes it to DATE().
      protected override fun bind(statement: SupportSQLiteStatement, entity: NestedPaymentInstrumentEntity) {
        val _tmpPaymentInstrumentId: String? = entity.paymentInstrumentId
        if (_tmpPaymentInstrumentId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpPaymentInstrumentId)
        }
        val _tmpNestedPaymentInstrumentId: String? = entity.nestedPaymentInstrumentId
        if (_tmpNestedPaymentInstrumentId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpNestedPaymentInstrumentId)
        }
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpBarcode)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpStatus)
        }
        val _tmpSiteId: String? = entity.siteId
        if (_tmpSiteId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSiteId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpUpdatedAt)
        }
      }
    }
    this.__deleteAdapterOfNestedPaymentInstrumentIdEntity = object :
        EntityDeletionOrUpdateAdapter<NestedPaymentInstrumentIdEntity>(__db) {
      // Matches on nestedPaymentInstrumentId only, not on paymentInstrumentId.
      protected override fun createQuery(): String =
          "DELETE FROM `nested_payment_instrument` WHERE `nestedPaymentInstrumentId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: NestedPaymentInstrumentIdEntity) {
        // A null id binds NULL, which `=` never matches, so that entity removes nothing.
        val _tmpNestedPaymentInstrumentId: String? = entity.nestedPaymentInstrumentId
        if (_tmpNestedPaymentInstrumentId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpNestedPaymentInstrumentId)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM nested_payment_instrument"
        return _query
      }
    }
  }

  /**
   * The batch is inserted in one transaction. Because of REPLACE, entries in the list that clash
   * on a key leave only the later one.
   */
  public override suspend fun insertAll(entities: List<NestedPaymentInstrumentEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfNestedPaymentInstrumentEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The shared statement is acquired before the transaction and released in finally, after
   * endTransaction, so it goes back even when the delete throws.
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
   * Each id entity issues its own DELETE inside one transaction. Ids with no matching row are
   * skipped without error, and a throw rolls back all of them.
   */
  public override suspend fun deleteByIds(entities: List<NestedPaymentInstrumentIdEntity>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deleteAdapterOfNestedPaymentInstrumentIdEntity.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Both arguments are bound once, and the returned source reuses this statement for every page. A
   * null status or siteId binds NULL, which `=` never matches, so the source yields no rows.
   */
  public override fun getByStatusAndSite(status: String?, siteId: String?):
      PagingSource<Int, NestedPaymentInstrumentEntity> {
    val _sql: String =
        "SELECT * FROM nested_payment_instrument WHERE status = ? AND siteId = ? ORDER BY DATE(updatedAt) DESC, barcode DESC"
    // Two is the argument count; positions 1 and 2 are filled in the order their placeholders
    // appear in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (status == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, status)
    }
    _argIndex = 2
    if (siteId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, siteId)
    }
    // Passing the table name lets the source watch nested_payment_instrument and invalidate itself
    // when the table changes, so the pager reloads after insertAll, deleteAll or deleteByIds.
    return object : LimitOffsetPagingSource<NestedPaymentInstrumentEntity>(_statement, __db,
        "nested_payment_instrument") {
      /**
       * Called with each page's cursor. Column indexes are looked up once per page, and
       * getColumnIndexOrThrow throws if a column is missing from the result.
       */
      protected override fun convertRows(cursor: Cursor): List<NestedPaymentInstrumentEntity> {
        val _columnIndexOfPaymentInstrumentId: Int = getColumnIndexOrThrow(cursor,
            "paymentInstrumentId")
        val _columnIndexOfNestedPaymentInstrumentId: Int = getColumnIndexOrThrow(cursor,
            "nestedPaymentInstrumentId")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(cursor, "barcode")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
        val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(cursor, "siteId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(cursor, "updatedAt")
        val _result: MutableList<NestedPaymentInstrumentEntity> = mutableListOf()
        while (cursor.moveToNext()) {
          val _item: NestedPaymentInstrumentEntity
          val _tmpPaymentInstrumentId: String?
          if (cursor.isNull(_columnIndexOfPaymentInstrumentId)) {
            _tmpPaymentInstrumentId = null
          } else {
            _tmpPaymentInstrumentId = cursor.getString(_columnIndexOfPaymentInstrumentId)
          }
          val _tmpNestedPaymentInstrumentId: String?
          if (cursor.isNull(_columnIndexOfNestedPaymentInstrumentId)) {
            _tmpNestedPaymentInstrumentId = null
          } else {
            _tmpNestedPaymentInstrumentId = cursor.getString(_columnIndexOfNestedPaymentInstrumentId)
          }
          val _tmpBarcode: String?
          if (cursor.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = cursor.getString(_columnIndexOfBarcode)
          }
          val _tmpStatus: String?
          if (cursor.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = cursor.getString(_columnIndexOfStatus)
          }
          val _tmpSiteId: String?
          if (cursor.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null
          } else {
            _tmpSiteId = cursor.getString(_columnIndexOfSiteId)
          }
          val _tmpUpdatedAt: String?
          if (cursor.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = cursor.getString(_columnIndexOfUpdatedAt)
          }
          // Each value goes through `!!`, so a row with NULL in any column throws
          // NullPointerException while the page loads.
          _item =
              NestedPaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpNestedPaymentInstrumentId!!,_tmpBarcode!!,_tmpStatus!!,_tmpSiteId!!,_tmpUpdatedAt!!)
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /**
   * The nullable arguments are bound the same way; `=` with NULL matches nothing, so a null
   * barcode or status returns null.
   */
  public override suspend fun getByBarcodeAndStatus(barcode: String?, status: String?):
      NestedPaymentInstrumentEntity? {
    val _sql: String =
        "SELECT * FROM nested_payment_instrument WHERE barcode = ? AND status = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (barcode == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, barcode)
    }
    _argIndex = 2
    if (status == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, status)
    }
    // The signal lets Room stop the query if the coroutine is cancelled, and no transaction is
    // opened for this read.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<NestedPaymentInstrumentEntity?> {
      public override fun call(): NestedPaymentInstrumentEntity? {
        // The cursor and the pooled statement are released in finally, so the query goes back to
        // the pool whether the mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfPaymentInstrumentId: Int = getColumnIndexOrThrow(_cursor,
              "paymentInstrumentId")
          val _columnIndexOfNestedPaymentInstrumentId: Int = getColumnIndexOrThrow(_cursor,
              "nestedPaymentInstrumentId")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _result: NestedPaymentInstrumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfPaymentInstrumentId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfPaymentInstrumentId)
            }
            val _tmpNestedPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfNestedPaymentInstrumentId)) {
              _tmpNestedPaymentInstrumentId = null
            } else {
              _tmpNestedPaymentInstrumentId = _cursor.getString(_columnIndexOfNestedPaymentInstrumentId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpStatus: String?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(_columnIndexOfStatus)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_columnIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_columnIndexOfUpdatedAt)
            }
            // The same `!!` rule as in the paged mapping applies: a NULL column throws here
            // instead of producing null.
            _result = NestedPaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpNestedPaymentInstrumentId!!,_tmpBarcode!!,_tmpStatus!!,_tmpSiteId!!,_tmpUpdatedAt!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
