/*
 * Maps box and payment-instrument rows in the Room-managed SQLite database to BoxEntity,
 * PaymentInstrumentEntity and their grouped form, implementing the operations declared by BoxDao.
 * Writes go through insertion, deletion and shared-statement adapters built once in the
 * constructor, and each write runs inside a database transaction on Room's coroutine executor.
 * Reads build SQL with one placeholder per requested subType and bind arguments in placeholder
 * order. The statement then goes to a callable, a paging source or an inline cursor loop.
 * loadPaymentInstruments fills caller-supplied lists keyed by box key, splitting large key sets
 * into chunks so that no single query passes the bind-parameter cap.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.BoxEntity
import app.data.entity.BoxWithPaymentInstruments as BoxWithPaymentInstrumentEntity
import app.data.entity.PaymentInstrumentEntity
import pl.velvenix.wfppit.domain.model.Custodianship
import java.util.concurrent.Callable

/**
 * Holds one RoomDatabase and four reusable statement helpers, all created once in init; each
 * suspend write opens its own transaction, while each read acquires a fresh pooled RoomSQLiteQuery
 * per call.
 */
@Suppress("UNCHECKED_CAST")
public class BoxDaoImpl(
  __db: RoomDatabase,
) : BoxDao() {
  /**
   * Every adapter, statement and query in this class runs against this database.
   */
  private val __db: RoomDatabase

  /**
   * Writes one box row per entity; because of INSERT OR REPLACE, a row colliding on a unique key
   * is replaced rather than rejected.
   */
  private val __insertionAdapterOfBoxEntity: EntityInsertionAdapter<BoxEntity>

  /**
   * Same replace-on-conflict insert for payment_instrument, flattening the nested Custodianship
   * into seven trailing columns.
   */
  private val __insertionAdapterOfPaymentInstrumentEntity: EntityInsertionAdapter<PaymentInstrumentEntity>

  /**
   * Deletes boxes matched only by their key column; the entity's other fields play no part.
   */
  private val __deletionAdapterOfBoxEntity: EntityDeletionOrUpdateAdapter<BoxEntity>

  /**
   * A single DELETE FROM box statement shared across calls; clear must acquire it and release it
   * afterwards so it can be reused.
   */
  private val __preparedStmtOfDeleteAllBoxes: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfBoxEntity = object : EntityInsertionAdapter<BoxEntity>(__db) {
      // The column order here fixes the bind indexes below: key is 1, id is 2, and so on up to
      // subType at 9.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `box` (`key`,`id`,`number`,`oldNumber`,`boxTab`,`lastFromOfficeId`,`lastToOfficeId`,`lastActionDate`,`subType`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds each nullable field at its column position, using bindNull when the value is absent
      // because bindString takes no null.
      public override fun bind(statement: SupportSQLiteStatement, entity: BoxEntity) {
        val _tmpKey: String? = entity.key
        if (_tmpKey == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpKey)
        }
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpId)
        }
        val _tmpNumber: String? = entity.number
        if (_tmpNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpNumber)
        }
        val _tmpOldNumber: String? = entity.oldNumber
        if (_tmpOldNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpOldNumber)
        }
        val _tmpBoxTab: String? = entity.boxTab
        if (_tmpBoxTab == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBoxTab)
        }
        val _tmpLastFromOfficeId: String? = entity.lastFromOfficeId
        if (_tmpLastFromOfficeId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpLastFromOfficeId)
        }
        val _tmpLastToOfficeId: String? = entity.lastToOfficeId
        if (_tmpLastToOfficeId == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpLastToOfficeId)
        }
        val _tmpLastActionDate: String? = entity.lastActionDate
        if (_tmpLastActionDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpLastActionDate)
        }
        val _tmpSubType: String? = entity.subType
        if (_tmpSubType == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpSubType)
        }
      }
    }
    this.__insertionAdapterOfPaymentInstrumentEntity = object :
        EntityInsertionAdapter<PaymentInstrumentEntity>(__db) {
      // Twenty-three columns: sixteen instrument fields followed by the seven custodianship
      // columns at positions 17 to 23.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `payment_instrument` (`id`,`barcode`,`siteId`,`scopecardNumber`,`boxKey`,`boxTab`,`boxNumber`,`boxOldNumber`,`currentStatus`,`type`,`subType`,`sequence`,`lastNumberDigits`,`householdId`,`householdName`,`cardPhoneNumber`,`custodianshipFromUserName`,`custodianshipFromOfficeId`,`custodianshipFromUserId`,`createdAt`,`status`,`action`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Index positions match the column list above, so id binds at 1 and description at 23.
      public override fun bind(statement: SupportSQLiteStatement, entity: PaymentInstrumentEntity) {
        val _tmpPaymentInstrumentId: String? = entity.id
        if (_tmpPaymentInstrumentId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpPaymentInstrumentId)
        }
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpBarcode)
        }
        val _tmpSiteId: String? = entity.siteId
        if (_tmpSiteId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpSiteId)
        }
        val _tmpScopecardNumber: String? = entity.scopecardNumber
        if (_tmpScopecardNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpScopecardNumber)
        }
        val _tmpBoxKey: String? = entity.boxKey
        if (_tmpBoxKey == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBoxKey)
        }
        val _tmpBoxTab: String? = entity.boxTab
        if (_tmpBoxTab == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpBoxTab)
        }
        val _tmpBoxNumber: String? = entity.boxNumber
        if (_tmpBoxNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpBoxNumber)
        }
        val _tmpBoxOldNumber: String? = entity.boxOldNumber
        if (_tmpBoxOldNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpBoxOldNumber)
        }
        val _tmpCurrentStatus: String? = entity.currentStatus
        if (_tmpCurrentStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpCurrentStatus)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpType)
        }
        val _tmpSubType: String? = entity.subType
        if (_tmpSubType == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpSubType)
        }
        val _tmpSequence: String? = entity.sequence
        if (_tmpSequence == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpSequence)
        }
        val _tmpLastNumberDigits: String? = entity.lastNumberDigits
        if (_tmpLastNumberDigits == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpLastNumberDigits)
        }
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpHouseholdId)
        }
        val _tmpHouseholdName: String? = entity.householdName
        if (_tmpHouseholdName == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpHouseholdName)
        }
        val _tmpCardPhoneNumber: String? = entity.cardPhoneNumber
        if (_tmpCardPhoneNumber == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpCardPhoneNumber)
        }
        // The nested Custodianship is spread across columns 17 to 23; each of its null fields
        // binds as NULL on its own.
        val _tmpLastCustodianship: Custodianship? = entity.lastCustodianship
        if (_tmpLastCustodianship != null) {
          val _tmpFromUserName: String? = _tmpLastCustodianship.custodianshipFromUserName
          if (_tmpFromUserName == null) {
            statement.bindNull(17)
          } else {
            statement.bindString(17, _tmpFromUserName)
          }
          val _tmpFromOfficeId: String? = _tmpLastCustodianship.custodianshipFromOfficeId
          if (_tmpFromOfficeId == null) {
            statement.bindNull(18)
          } else {
            statement.bindString(18, _tmpFromOfficeId)
          }
          val _tmpFromUserId: String? = _tmpLastCustodianship.custodianshipFromUserId
          if (_tmpFromUserId == null) {
            statement.bindNull(19)
          } else {
            statement.bindString(19, _tmpFromUserId)
          }
          val _tmpCreatedAt: String? = _tmpLastCustodianship.createdAt
          if (_tmpCreatedAt == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpCreatedAt)
          }
          val _tmpStatus: String? = _tmpLastCustodianship.status
          if (_tmpStatus == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmpStatus)
          }
          val _tmpAction: String? = _tmpLastCustodianship.action
          if (_tmpAction == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmpAction)
          }
          val _tmpDescription: String? = _tmpLastCustodianship.description
          if (_tmpDescription == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmpDescription)
          }
        } else {
          // With no custodianship all seven columns are NULL, which is exactly the state
          // loadPaymentInstruments reads back as a null Custodianship.
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
      }
    }
    this.__deletionAdapterOfBoxEntity = object : EntityDeletionOrUpdateAdapter<BoxEntity>(__db) {
      // Only the key is bound, so two entities with equal keys delete the same row.
      public override fun createQuery(): String = "DELETE FROM `box` WHERE `key` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: BoxEntity) {
        val _tmpKey: String? = entity.key
        if (_tmpKey == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpKey)
        }
      }
    }
    this.__preparedStmtOfDeleteAllBoxes = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM box"
    }
  }

  /**
   * Inserts or replaces one box; the row is committed only if the insert returns normally,
   * otherwise endTransaction rolls it back.
   */
  public override suspend fun addBox(box: BoxEntity): Unit = CoroutinesRoom.execute(__db, true,
      Callable<Unit> {
    __db.beginTransaction()
    try {
      __insertionAdapterOfBoxEntity.insert(box)
      // Marking success must follow the insert: endTransaction commits only when this has run, so
      // an exception skips it and rolls back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun addPis(pis: Iterable<PaymentInstrumentEntity>): Unit =
      CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      // All instruments go in one transaction, so a failure part-way leaves none of this batch
      // written; an empty iterable simply commits nothing.
      __insertionAdapterOfPaymentInstrumentEntity.insert(pis)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun delete(boxes: Iterable<BoxEntity>): Unit =
      CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      // handleMultiple binds and runs the DELETE once per box; a key with no matching row deletes
      // nothing and raises no error.
      __deletionAdapterOfBoxEntity.handleMultiple(boxes)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true,
      Callable<Unit> {
    // Acquired before the transaction so that the finally block can release it even when the
    // delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllBoxes.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Released in finally so the next clear call can reuse the shared statement whether or not
      // the delete succeeded.
      __preparedStmtOfDeleteAllBoxes.release(_stmt)
    }
  })

  /**
   * Selects every box whose boxTab equals boxTab and whose subType is one of the given values,
   * grouped with its payment instruments through GroupedItemsQueryCallable. Example: boxTab "A"
   * with subType ["x","y"] builds "... subType IN (?,?)", binds "A" at 1, "x" at 2 and "y" at 3,
   * for 3 arguments. A null boxTab binds NULL, and because boxTab = NULL is never true in SQL, no
   * row matches.
   */
  public override suspend fun updateBox(boxTab: String?, subType: ArrayList<String>): List<BoxWithPaymentInstrumentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM box WHERE boxTab = ? AND subType IN (")
    val _inputSize: Int = subType.size
    // Appends one ? per list entry, comma-separated; an empty list adds none.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (boxTab == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxTab)
    }
    // subType values start at index 2 because index 1 holds boxTab.
    _argIndex = 2
    for (_item: String? in subType) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<List<BoxWithPaymentInstrumentEntity>> = GroupedItemsQueryCallable(this, _statement)
    // Runs the callable inside a transaction on Room's executor; the cancellation signal lets the
    // query stop if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * Looks up at most one box matching boxTab, number and one of the subTypes, paired with its
   * instruments through BoxWithItemsCallable. The arguments are boxTab at 1, number at 2, then the
   * subTypes from 3, so two subTypes give 4 arguments. A null boxTab or number binds NULL, which
   * no equality test matches.
   */
  public override suspend fun updateWithPI(
    boxTab: String?,
    number: String?,
    subType: ArrayList<String>
  ): BoxWithPaymentInstrumentEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM box WHERE boxTab = ? AND number = ? AND subType IN (")
    val _inputSize: Int = subType.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // LIMIT 1 keeps a single row when several boxes share the same tab, number and subType.
    _stringBuilder.append(") COLLATE NOCASE LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 2 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (boxTab == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxTab)
    }
    _argIndex = 2
    if (number == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, number)
    }
    // The loop starts at 3, after the two fixed parameters.
    _argIndex = 3
    for (_item: String? in subType) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<BoxWithPaymentInstrumentEntity?> = BoxWithItemsCallable(this, _statement)
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * Returns the boxes that no payment_instrument row references by boxKey. The LEFT JOIN keeps
   * every box and fills the instrument columns with NULL where nothing joins; the IS NULL filter
   * then keeps only those unmatched boxes. A box with any instrument is dropped entirely rather
   * than repeated once per instrument.
   */
  public override suspend fun getAll(): List<BoxEntity> {
    val _sql: String = "SELECT box.* FROM box LEFT JOIN payment_instrument ON payment_instrument.boxKey = box.`key` WHERE payment_instrument.boxKey IS NULL"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Reads inline rather than through a separate callable: it maps the cursor to BoxEntity itself
    // and releases the statement itself.
    val _callable: Callable<List<BoxEntity>> = Callable {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // here instead of reading the wrong field.
          val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
          val _cursorIndexOfOldNumber: Int = getColumnIndexOrThrow(_cursor, "oldNumber")
          val _cursorIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _cursorIndexOfLastFromOfficeId: Int = getColumnIndexOrThrow(_cursor, "lastFromOfficeId")
          val _cursorIndexOfLastToOfficeId: Int = getColumnIndexOrThrow(_cursor, "lastToOfficeId")
          val _cursorIndexOfLastActionDate: Int = getColumnIndexOrThrow(_cursor, "lastActionDate")
          val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          // Sized to the row count up front so the list does not grow while it fills.
          val _result: ArrayList<BoxEntity> = ArrayList<BoxEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BoxEntity
            val _tmpKey: String?
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey)
            }
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpNumber: String?
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            }
            val _tmpOldNumber: String?
            if (_cursor.isNull(_cursorIndexOfOldNumber)) {
              _tmpOldNumber = null
            } else {
              _tmpOldNumber = _cursor.getString(_cursorIndexOfOldNumber)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_cursorIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_cursorIndexOfBoxTab)
            }
            val _tmpLastFromOfficeId: String?
            if (_cursor.isNull(_cursorIndexOfLastFromOfficeId)) {
              _tmpLastFromOfficeId = null
            } else {
              _tmpLastFromOfficeId = _cursor.getString(_cursorIndexOfLastFromOfficeId)
            }
            val _tmpLastToOfficeId: String?
            if (_cursor.isNull(_cursorIndexOfLastToOfficeId)) {
              _tmpLastToOfficeId = null
            } else {
              _tmpLastToOfficeId = _cursor.getString(_cursorIndexOfLastToOfficeId)
            }
            val _tmpLastActionDate: String?
            if (_cursor.isNull(_cursorIndexOfLastActionDate)) {
              _tmpLastActionDate = null
            } else {
              _tmpLastActionDate = _cursor.getString(_cursorIndexOfLastActionDate)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType)
            }
            // key, id and number must be non-null: a stored NULL in any of them throws
            // NullPointerException here and aborts the whole read. The other six fields pass
            // through as nullable.
            _item = BoxEntity(_tmpKey!!,_tmpId!!,_tmpNumber!!,_tmpOldNumber,_tmpBoxTab,_tmpLastFromOfficeId,_tmpLastToOfficeId,_tmpLastActionDate,_tmpSubType)
            _result.add(_item)
          }
          _result
        } finally {
          // The cursor is closed and the statement goes back to RoomSQLiteQuery's pool even if
          // mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    // false: this read runs outside a transaction, unlike updateBox and updateWithPI, which pass
    // true.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  /**
   * Runs the base BoxDao implementation inside withTransaction, so every write it makes commits
   * together or, on any exception, rolls back together. Nested beginTransaction calls made during
   * the block join this outer transaction, so nothing is committed until the whole block returns.
   */
  public override suspend fun addWithPIs(boxes: Iterable<BoxWithPaymentInstrumentEntity>): Unit =
      __db.withTransaction {
    super@BoxDaoImpl.addWithPIs(boxes)
  }

  /**
   * Builds a paging source over boxes whose subType is in the list and whose boxTab is either
   * openedBoxTab or closedBoxTab, newest lastActionDate first. Unlike the other queries, the
   * subType placeholders come first, so the two tab arguments are bound after them.
   */
  public override fun getBoxesPaged(
    openedBoxTab: String?,
    closedBoxTab: String?,
    subType: ArrayList<String>
  ): BoxPagingSource {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM box WHERE subType IN (")
    val _inputSize: Int = subType.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (boxTab = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" OR boxTab = ")
    _stringBuilder.append("?")
    // DATE() parses lastActionDate so the order is by calendar day, and rows on the same day fall
    // back to number descending. A value DATE cannot parse gives NULL, which SQLite sorts last
    // under DESC.
    _stringBuilder.append(") ORDER BY DATE(box.lastActionDate) DESC, number DESC")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 2 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in subType) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The tab indexes follow the subType block: with three subTypes, openedBoxTab is 4 and
    // closedBoxTab is 5, for 5 arguments in all.
    _argIndex = 1 + _inputSize
    if (openedBoxTab == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, openedBoxTab)
    }
    _argIndex = 2 + _inputSize
    if (closedBoxTab == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, closedBoxTab)
    }
    // The bound statement, the database and the two table names are handed to BoxPagingSource; no
    // query has run at this point.
    return BoxPagingSource(this, _statement, __db, "payment_instrument", "box")
  }

  /**
   * Appends to each list in _map the payment instruments whose boxKey equals that list's key,
   * reading them all with one IN query per chunk. A key with no instruments keeps its list as
   * given, and an empty map issues no query.
   */
  public fun loadPaymentInstruments(_map: ArrayMap<String, ArrayList<PaymentInstrumentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Load in chunks so that no query exceeds the bind parameter limit
    if (_map.size > 999) {
      // Example: 2,100 keys are copied in order into chunk maps of
      // RoomDatabase.MAX_BIND_PARAMETER_CNT (999) entries, and each full chunk is loaded
      // recursively, giving calls with 999, 999 and then 102 keys.
      var _tmpInnerMap: ArrayMap<String, ArrayList<PaymentInstrumentEntity>> = ArrayMap<String, ArrayList<PaymentInstrumentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows added during the recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadPaymentInstruments(_tmpInnerMap)
          // A fresh map for each chunk, since the recursive call has already used the previous
          // one.
          _tmpInnerMap = ArrayMap<String, ArrayList<PaymentInstrumentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      // Loads the final partial chunk; without this, the leftover keys (1 to 998 of them) would
      // get no instruments.
      if (_tmpIndex > 0) {
        loadPaymentInstruments(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`barcode`,`siteId`,`scopecardNumber`,`boxKey`,`boxTab`,`boxNumber`,`boxOldNumber`,`currentStatus`,`type`,`subType`,`sequence`,`lastNumberDigits`,`householdId`,`householdName`,`cardPhoneNumber`,`custodianshipFromUserName`,`custodianshipFromOfficeId`,`custodianshipFromUserId`,`createdAt`,`status`,`action`,`description` FROM `payment_instrument` WHERE `boxKey` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds each map key in map order, matching the placeholders one to one.
    for (i: Int in 0 until _map.size) {
      val _item: String? = _map.keyAt(i)
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // Positions 0 to 22 below follow the explicit SELECT column list, so they do not depend on the
    // table's physical column order.
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // _itemKeyIndex = -1 when the 'boxKey' column is not in result set
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "boxKey")
      // The SELECT names boxKey explicitly; this early return only covers the case where the
      // column is not found, and it leaves every list unchanged.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String? = _cursor.getString(_itemKeyIndex)
        // A row whose boxKey is not a key of _map is skipped rather than added anywhere.
        val _tmpRelation: ArrayList<PaymentInstrumentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PaymentInstrumentEntity
          val _tmpPaymentInstrumentId: String?
          if (_cursor.isNull(0)) {
            _tmpPaymentInstrumentId = null
          } else {
            _tmpPaymentInstrumentId = _cursor.getString(0)
          }
          val _tmpBarcode: String?
          if (_cursor.isNull(1)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _cursor.getString(1)
          }
          val _tmpSiteId: String?
          if (_cursor.isNull(2)) {
            _tmpSiteId = null
          } else {
            _tmpSiteId = _cursor.getString(2)
          }
          val _tmpScopecardNumber: String?
          if (_cursor.isNull(3)) {
            _tmpScopecardNumber = null
          } else {
            _tmpScopecardNumber = _cursor.getString(3)
          }
          val _tmpBoxKey: String?
          if (_cursor.isNull(4)) {
            _tmpBoxKey = null
          } else {
            _tmpBoxKey = _cursor.getString(4)
          }
          val _tmpBoxTab: String?
          if (_cursor.isNull(5)) {
            _tmpBoxTab = null
          } else {
            _tmpBoxTab = _cursor.getString(5)
          }
          val _tmpBoxNumber: String?
          if (_cursor.isNull(6)) {
            _tmpBoxNumber = null
          } else {
            _tmpBoxNumber = _cursor.getString(6)
          }
          val _tmpBoxOldNumber: String?
          if (_cursor.isNull(7)) {
            _tmpBoxOldNumber = null
          } else {
            _tmpBoxOldNumber = _cursor.getString(7)
          }
          val _tmpCurrentStatus: String?
          if (_cursor.isNull(8)) {
            _tmpCurrentStatus = null
          } else {
            _tmpCurrentStatus = _cursor.getString(8)
          }
          val _tmpType: String?
          if (_cursor.isNull(9)) {
            _tmpType = null
          } else {
            _tmpType = _cursor.getString(9)
          }
          val _tmpSubType: String?
          if (_cursor.isNull(10)) {
            _tmpSubType = null
          } else {
            _tmpSubType = _cursor.getString(10)
          }
          val _tmpSequence: String?
          if (_cursor.isNull(11)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _cursor.getString(11)
          }
          val _tmpLastNumberDigits: String?
          if (_cursor.isNull(12)) {
            _tmpLastNumberDigits = null
          } else {
            _tmpLastNumberDigits = _cursor.getString(12)
          }
          val _tmpHouseholdId: String?
          if (_cursor.isNull(13)) {
            _tmpHouseholdId = null
          } else {
            _tmpHouseholdId = _cursor.getString(13)
          }
          val _tmpHouseholdName: String?
          if (_cursor.isNull(14)) {
            _tmpHouseholdName = null
          } else {
            _tmpHouseholdName = _cursor.getString(14)
          }
          val _tmpCardPhoneNumber: String?
          if (_cursor.isNull(15)) {
            _tmpCardPhoneNumber = null
          } else {
            _tmpCardPhoneNumber = _cursor.getString(15)
          }
          // Custodianship is null only when all seven of its columns are NULL, the state the
          // insert adapter writes for a missing custodianship; one non-null column is enough to
          // build it.
          val _tmpLastCustodianship: Custodianship?
          if (_cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
              && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22)) {
            _tmpLastCustodianship = null
          } else {
            val _tmpFromUserName: String?
            if (_cursor.isNull(16)) {
              _tmpFromUserName = null
            } else {
              _tmpFromUserName = _cursor.getString(16)
            }
            val _tmpFromOfficeId: String?
            if (_cursor.isNull(17)) {
              _tmpFromOfficeId = null
            } else {
              _tmpFromOfficeId = _cursor.getString(17)
            }
            val _tmpFromUserId: String?
            if (_cursor.isNull(18)) {
              _tmpFromUserId = null
            } else {
              _tmpFromUserId = _cursor.getString(18)
            }
            val _tmpCreatedAt: String?
            if (_cursor.isNull(19)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _cursor.getString(19)
            }
            val _tmpStatus: String?
            if (_cursor.isNull(20)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(20)
            }
            val _tmpAction: String?
            if (_cursor.isNull(21)) {
              _tmpAction = null
            } else {
              _tmpAction = _cursor.getString(21)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(22)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(22)
            }
            // status and action must be present once any custodianship column is set; a NULL in
            // either throws NullPointerException and ends the load.
            _tmpLastCustodianship = Custodianship(_tmpFromUserName,_tmpFromOfficeId,_tmpFromUserId,_tmpCreatedAt,_tmpStatus!!,_tmpAction!!,_tmpDescription)
          }
          // id, barcode and siteId must also be non-null here, or this line throws.
          _item_1 = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpLastCustodianship)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed on the early return, on normal completion and on an exception alike.
      _cursor.close()
    }
  }

  /** The database the box callables run their queries on, under the names they read it by. */
  @JvmField
  public val db: RoomDatabase = __db

  /**
   * Same RoomDatabase instance as db, exposed under a second name.
   */
  @JvmField
  public val database: RoomDatabase = __db
}
