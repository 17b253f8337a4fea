/*
 * Runs the device_daily_counter queries declared by DeviceDailyCounterDao against a Room database.
 * Entities go in through one INSERT OR REPLACE adapter. The item type enum is stored as its
 * constant name by __ItemTypeEntity_enumToString and read back by __ItemTypeEntity_stringToEnum,
 * so the two mappings must stay in step. Reads bind their arguments to a pooled query and copy
 * cursor rows into entities, while writes run inside explicit transactions. deleteOutsideDate
 * borrows a shared prepared statement and returns it when done, and deleting by codes is handed to
 * DeleteByCodesCallable, which receives this DAO.
 */
package pl.velvenix.database.dao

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
import app.data.entities.DeviceDailyCounterEntity
import java.util.concurrent.Callable
import pl.velvenix.database.types.ItemTypeEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DeviceDailyCounterDaoImpl(
  __db: RoomDatabase,
) : DeviceDailyCounterDao {
  /**
   * Database that all adapters, statements and queries here run against; it is assigned in init.
   */
  private val __db: RoomDatabase

  /** The database, as DeleteByCodesCallable reads it. */
  @JvmField
  public val database: RoomDatabase = __db

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts with a stored one replaces it; both insert and
   * insertAll go through this adapter.
   */
  private val __insertAdapterOfDeviceDailyCounterEntity: EntityInsertionAdapter<DeviceDailyCounterEntity>

  /**
   * Shared prepared statement for deleteOutsideDate; it must be acquired before each use and
   * released after it.
   */
  private val __preparedStmtOfDeleteOutsideDate: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfDeviceDailyCounterEntity = object : EntityInsertionAdapter<DeviceDailyCounterEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `device_daily_counter` (`code`,`date`,`type`,`siteId`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DeviceDailyCounterEntity) {
        if (entity.code == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.code)
        }
        if (entity.date == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.date)
        }
        // The enum is stored as text, and a null type becomes SQL NULL.
        val _tmp: String? = __ItemTypeEntity_enumToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        if (entity.siteId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.siteId)
        }
      }
    }
    this.__preparedStmtOfDeleteOutsideDate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM device_daily_counter WHERE date NOT LIKE '%' || ? || '%'"
        return _query
      }
    }
  }

  // Text stored in the type column for each item type.
  public fun __ItemTypeEntity_enumToString(_value: ItemTypeEntity?): String? {
    // Null passes through as null, which callers either bind as SQL NULL or reject with !!.
    if (_value == null) {
      return null
    }
    // Each value maps to its own constant name; for example, SCOPECARD_LIGHT is stored as
    // "SCOPECARD_LIGHT", which is the text __ItemTypeEntity_stringToEnum matches when reading it
    // back.
    return when (_value) {
      ItemTypeEntity.BANK_CARDS_AND_PINS -> "BANK_CARDS_AND_PINS"
      ItemTypeEntity.VIBES_CARDS -> "VIBES_CARDS"
      ItemTypeEntity.SCOPECARD -> "SCOPECARD"
      ItemTypeEntity.SCOPECARD_LIGHT -> "SCOPECARD_LIGHT"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
    }
  }

  // Reads back the text of the type column as an item type.
  private fun __ItemTypeEntity_stringToEnum(_value: String?): ItemTypeEntity? {
    if (_value == null) {
      return null
    }
    // Text that names none of the four types throws IllegalArgumentException, which fails the
    // whole read.
    return when (_value) {
      "VIBES_CARDS" -> ItemTypeEntity.VIBES_CARDS
      "BANK_CARDS_AND_PINS" -> ItemTypeEntity.BANK_CARDS_AND_PINS
      "SCOPECARD_LIGHT" -> ItemTypeEntity.SCOPECARD_LIGHT
      "SCOPECARD" -> ItemTypeEntity.SCOPECARD
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public override suspend fun insert(entity: DeviceDailyCounterEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __db.beginTransaction()
    try {
      __insertAdapterOfDeviceDailyCounterEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * All items go in one transaction, so either every row is written or, if one fails, none is; an
   * empty list writes nothing.
   */
  public override suspend fun insertAll(items: List<DeviceDailyCounterEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __db.beginTransaction()
    try {
      __insertAdapterOfDeviceDailyCounterEntity.insert(items)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun countByTypeAndSite(
    date: String,
    type: ItemTypeEntity?,
    siteId: String?,
  ): Int? {
    val _sql: String = "SELECT COUNT(*) FROM device_daily_counter WHERE type = ? AND siteId = ? AND date LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // Binding follows the placeholder order: type, then siteId, then date. A null type maps to
    // null, and the !! then throws before any query runs.
    _statement.bindString(_argIndex, __ItemTypeEntity_enumToString(type)!!)
    _argIndex = 2
    // A null siteId is bound as NULL, and siteId = NULL is never true in SQL, so the count comes
    // out as 0.
    if (siteId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, siteId)
    }
    _argIndex = 3
    _statement.bindString(_argIndex, date)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: Int?
        if (_cursor.moveToFirst()) {
          val _tmp_1: Int?
          if (_cursor.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(0)
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun getByTypeAndSite(type: ItemTypeEntity?, siteId: String?): List<DeviceDailyCounterEntity> {
    val _sql: String = "SELECT * FROM device_daily_counter WHERE type = ? AND siteId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Binding works as in countByTypeAndSite: a null type throws here, and a null siteId matches
    // no rows and returns an empty list.
    _statement.bindString(_argIndex, __ItemTypeEntity_enumToString(type)!!)
    _argIndex = 2
    if (siteId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, siteId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
        val _result: MutableList<DeviceDailyCounterEntity> = ArrayList(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: DeviceDailyCounterEntity
          val _tmpCode: String?
          if (_cursor.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _cursor.getString(_columnIndexOfCode)
          }
          val _tmpDate: String?
          if (_cursor.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _cursor.getString(_columnIndexOfDate)
          }
          val _tmpType: ItemTypeEntity?
          val _tmp_1: String? = _cursor.getString(_columnIndexOfType)
          _tmpType = __ItemTypeEntity_stringToEnum(_tmp_1)
          val _tmpSiteId: String?
          if (_cursor.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null
          } else {
            _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
          }
          // All four fields are asserted non-null, so a NULL in any column makes the whole read
          // throw.
          _item = DeviceDailyCounterEntity(_tmpCode!!,_tmpDate!!,_tmpType!!,_tmpSiteId!!)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun deleteOutsideDate(date: String?) {
    return CoroutinesRoom.execute(__db, true, Callable {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOutsideDate.acquire()
      var _argIndex: Int = 1
      // The argument is bound before the transaction begins. A null date makes the pattern
      // evaluate to NULL, so NOT LIKE is never true and no row is deleted.
      if (date == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, date)
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // The statement is released in finally even if the delete fails, so it is free for the
        // next call.
        __preparedStmtOfDeleteOutsideDate.release(_stmt)
      }
    })
  }

  /**
   * Passing true makes CoroutinesRoom run DeleteByCodesCallable in a transaction; the codes list
   * is passed to it unchanged.
   */
  public override suspend fun deleteByCodes(codes: List<String>) {
    CoroutinesRoom.execute(__db, true, DeleteByCodesCallable(this, codes))
  }
}
