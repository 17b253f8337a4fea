/*
 * Room-style DAO for the cancelled_distribution table that runs each operation through
 * CoroutinesRoom.execute, so callers suspend instead of blocking. Inserts go through
 * insertAdapter, which binds an entity's four columns by position. Reads map each cursor row back
 * into a CancelledDistributionEntity. Converters turns the date into a Long timestamp on the way
 * in and back into a Date on the way out. The deletion adapter and the delete-all statement are
 * public fields, and deleteByIds and clearAll pass this DAO to their callables.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import app.data.entity.CancelledDistributionEntity
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.Callable
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import pl.velvenix.wfppit.data.db.Converters

class CancelledDistributionDaoImpl(val __db: RoomDatabase) : CancelledDistributionDao {
  val converters: Converters = Converters()

  /**
   * With INSERT OR ABORT, a row that breaks a table constraint makes the statement fail with an
   * exception, so nothing from that insert is kept.
   */
  val insertAdapter = object : EntityInsertionAdapter<Any?>(__db) {
    public override fun createQuery(): String {
      return "INSERT OR ABORT INTO `cancelled_distribution` (`paymentInstrumentId`,`userId`,`date`,`id`) VALUES (?,?,?,?)"
    }

    // Bind positions 1 to 4 must follow the column order in createQuery, and each null field is
    // bound as SQL NULL. For example, an entity with userId null and id 7 binds NULL at position 2
    // and 7 at position 4.
    public override fun bind(statement: SupportSQLiteStatement, item: Any?) {
      val entity = item as CancelledDistributionEntity
      if (entity.paymentInstrumentId == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.paymentInstrumentId)
      }
      if (entity.userId == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, entity.userId)
      }
      // The Date is stored as a Long timestamp, and a null result from the converter is stored as
      // NULL.
      val _tmp: Long? = Converters.dateToTimestamp(entity.date)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp)
      }
      if (entity.id == null) {
        statement.bindNull(4)
      } else {
        // The Int id is widened to Long because SupportSQLiteStatement only binds integers as
        // Long.
        statement.bindLong(4, entity.id.toLong())
      }
    }
  }

  @JvmField
  val database: RoomDatabase = __db

  @JvmField
  val deleteAdapter = DeleteCancelledAdapter(__db, 0)

  @JvmField
  val deleteAllStatement = DeleteAllCancelledStatement(__db)

  override suspend fun deleteByIds(ids: ArrayList<CancelledDistributionEntity>?) {
    // The true argument asks Room to run the callable inside a transaction, and ids may be null.
    CoroutinesRoom.execute(__db, true, InsertDistributionSitesCallable(this, ids))
  }

  override suspend fun getAll(): List<CancelledDistributionEntity> {
    val queries: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    val _sql: String = "SELECT * FROM cancelled_distribution"
    // The query takes no arguments, and the pooled statement is handed back to Room in the finally
    // block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val cancellationSignal = CancellationSignal()
    // False means no wrapping transaction for this read, and the CancellationSignal lets coroutine
    // cancellation interrupt the running query.
    return CoroutinesRoom.execute(__db, false, cancellationSignal, object :
        Callable<ArrayList<CancelledDistributionEntity>> {
      public override fun call(): ArrayList<CancelledDistributionEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name once, before the loop, so reading a row does not depend
          // on the column order that SELECT * returns.
          val _cursorIndexOfPaymentInstrumentId: Int = getColumnIndex(_cursor,
              "paymentInstrumentId")
          val _cursorIndexOfUserId: Int = getColumnIndex(_cursor, "userId")
          val _cursorIndexOfDate: Int = getColumnIndex(_cursor, "date")
          val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
          // The list is sized from the row count, so adding each row never has to grow it.
          val _result: ArrayList<CancelledDistributionEntity> =
              ArrayList<CancelledDistributionEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CancelledDistributionEntity
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_cursorIndexOfPaymentInstrumentId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_cursorIndexOfPaymentInstrumentId)
            }
            val _tmpUserId: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
            }
            val _tmpDate: Long?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            }
            val _tmpDate_1: Date? = Converters.fromTimestamp(_tmpDate)
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            // PaymentInstrumentId and date must be non-null in every row. A row with NULL in
            // either column throws a NullPointerException here and fails the whole read.
            _item =
                CancelledDistributionEntity(_tmpPaymentInstrumentId!!, _tmpUserId, _tmpDate_1!!, _tmpId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun insert(distribution: CancelledDistributionEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // The insert is kept only if setTransactionSuccessful runs. endTransaction in finally rolls
      // back on an exception, otherwise it commits, and the caller gets the row id from
      // insertAndReturnId.
      __db.beginTransaction()
      try {
        val _result: Long = insertAdapter.insertAndReturnId(distribution)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun clearAll() {
    // Runs as a transaction, like the other writes in this DAO.
    CoroutinesRoom.execute(__db, true, DeleteDistributionSitesCallable(this))
  }
}
