/*
 * Stores and reads canceled_distribution rows through Room. The init block builds three reusable
 * pieces: an insert adapter, a delete-by-id adapter and a shared DELETE-all statement. Each
 * suspend method runs its SQL through CoroutinesRoom.execute, with writes inside an explicit
 * transaction and the read on a cursor that is closed when done. clearAll borrows the shared
 * statement and hands it back afterwards, so later calls can reuse it. The column order in the
 * insert query must match the parameter positions 1 to 5 that bind fills.
 */
package pl.velvenix.database.dao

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
import app.data.entities.CanceledDistributionEntity
import java.util.concurrent.Callable

public class CanceledDistributionDaoImpl(
  __db: RoomDatabase,
) : BeneficiaryOperations {
  /**
   * Database that every adapter, statement and query in this class is bound to; it is assigned
   * once in init from the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * Writes with INSERT OR ABORT, so a row that breaks a constraint makes the insert throw instead
   * of replacing the stored row. Because insert wraps it in a transaction, a failed insert leaves
   * nothing written.
   */
  private val __insertAdapterOfCanceledDistributionEntity:
      EntityInsertionAdapter<CanceledDistributionEntity>

  /**
   * Deletes by primary key only; no other field of the passed entity is read.
   */
  private val __deleteAdapterOfCanceledDistributionEntity:
      EntityDeletionOrUpdateAdapter<CanceledDistributionEntity>

  /**
   * Prepared once and shared, so each use must acquire it and release it afterwards for the next
   * caller to reuse it.
   */
  private val __preparedStmtOfDeleteAllBeneficiaries: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfCanceledDistributionEntity = object :
        EntityInsertionAdapter<CanceledDistributionEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `canceled_distribution` (`id`,`barcode`,`date`,`userId`,`distributionSiteId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CanceledDistributionEntity) {
        // A null id is bound as SQL NULL rather than a number; a non-null Int is widened to the
        // Long that bindLong takes.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        if (entity.barcode == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.barcode)
        }
        if (entity.date == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.date)
        }
        if (entity.userId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.userId)
        }
        if (entity.distributionSiteId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.distributionSiteId)
        }
      }
    }
    this.__deleteAdapterOfCanceledDistributionEntity = object :
        EntityDeletionOrUpdateAdapter<CanceledDistributionEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `canceled_distribution` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CanceledDistributionEntity) {
        // With a null id the WHERE clause compares against NULL, which is never true in SQL, so no
        // row is deleted.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
      }
    }
    // This must be assigned here, before deleteAllStatement below reads it, because Kotlin runs
    // init blocks and property initialisers in declaration order.
    this.__preparedStmtOfDeleteAllBeneficiaries = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM canceled_distribution"
    }
  }

  /** The shared delete-all statement and the database, under the names ClearAllCallable reads. */
  @JvmField
  internal val deleteAllStatement: SharedSQLiteStatement = __preparedStmtOfDeleteAllBeneficiaries

  @JvmField
  internal val database: RoomDatabase = __db

  /**
   * Passing true runs this as a write in a transaction. The statement is acquired before the
   * transaction opens and released in finally, even when the delete throws.
   */
  public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, Callable {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllBeneficiaries.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // This is only reached if the delete succeeded; without it, endTransaction rolls the delete
      // back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAllBeneficiaries.release(_stmt)
    }
  })

  public override suspend fun getAllBeneficiaries(): List<CanceledDistributionEntity> {
    val _sql: String = "SELECT * FROM canceled_distribution"
    // The query takes zero bind arguments. The query object comes from a pool and is released in
    // finally once the rows have been copied out.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Cancelling the calling coroutine triggers this signal, which lets the running query stop
    // early.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _columnIndexOfDistributionSiteId: Int = getColumnIndexOrThrow(_cursor,
            "distributionSiteId")
        // The list is sized by the row count so it need not grow; an empty table gives an empty
        // list, never null.
        val _result: MutableList<CanceledDistributionEntity> = ArrayList(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: CanceledDistributionEntity
          val _tmpEntityId: Int?
          if (_cursor.isNull(_columnIndexOfEntityId)) {
            _tmpEntityId = null
          } else {
            _tmpEntityId = _cursor.getInt(_columnIndexOfEntityId)
          }
          val _tmpBarcode: String?
          if (_cursor.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
          }
          val _tmpDate: String?
          if (_cursor.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _cursor.getString(_columnIndexOfDate)
          }
          val _tmpUserId: String?
          if (_cursor.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getString(_columnIndexOfUserId)
          }
          val _tmpDistributionSiteId: String?
          if (_cursor.isNull(_columnIndexOfDistributionSiteId)) {
            _tmpDistributionSiteId = null
          } else {
            _tmpDistributionSiteId = _cursor.getString(_columnIndexOfDistributionSiteId)
          }
          // The id may stay null, but barcode, date, userId and distributionSiteId are asserted
          // non-null. A NULL in any of those columns therefore makes the whole read throw a
          // NullPointerException and return nothing.
          _item = CanceledDistributionEntity(_tmpEntityId,_tmpBarcode!!,_tmpDate!!,_tmpUserId!!,_tmpDistributionSiteId!!)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun insert(entity: CanceledDistributionEntity): Long = CoroutinesRoom.execute(__db, true, Callable {
    __db.beginTransaction()
    try {
      // Returns the row id that SQLite reports for the new row.
      val id = __insertAdapterOfCanceledDistributionEntity.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      id
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun delete(entity: CanceledDistributionEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __db.beginTransaction()
    try {
      // The count of deleted rows returned by handle is discarded, so deleting an entity that is
      // not stored changes nothing and does not fail.
      __deleteAdapterOfCanceledDistributionEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })
}
