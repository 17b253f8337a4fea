/*
 * Implements the payment instrument DAO with Room over the single payment_instrument table.
 * Suspend reads build their SQL, expanding each list argument into one placeholder per element,
 * and bind values by 1-based position, using NULL for null. They run through
 * CoroutinesRoom.execute with the transaction flag off, and the inline callables turn each cursor
 * row into a PaymentInstrumentEntity with an embedded Custodianship. Writes run with the flag on,
 * either through the shared delete statement or through callables that are given this DAO. The two
 * paging methods run nothing themselves: they bind the statement and hand it, with the database
 * and the table name, to a paging source.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery



import app.data.entity.PaymentInstrumentEntity



import java.util.concurrent.Callable

import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * One instance wraps one RoomDatabase. Its only state is that database plus four helpers built
 * from it in init, and none of them is reassigned after construction. Methods therefore keep no
 * per-call data in fields: each call builds, binds and runs its own query object, so concurrent
 * calls on one instance do not share bindings.
 */
class PaymentInstrumentDaoImpl(
  __db: RoomDatabase,
) : PaymentInstrumentDao {
  /**
   * Every query, transaction and helper in this class works against this one database. Because the
   * property is public, the callables and paging sources that receive this DAO or __db can use the
   * same database and the same helpers.
   */
  val __db: RoomDatabase

  /**
   * Insert helper whose SQL is INSERT OR REPLACE over all 23 columns. A row that clashes with a
   * stored row on a unique or primary key replaces that row instead of failing the insert, so
   * inserting the same instrument twice leaves one row holding the later values.
   */
  val __insertionAdapterOfPaymentInstrumentEntity: PaymentInstrumentInsertAdapter

  /**
   * Delete helper that removes one row per PaymentInstrumentId, matching on the id column only. An
   * id with no row deletes nothing and raises no error.
   */
  val __deleteAdapterOfPaymentInstrumentId: PaymentInstrumentDeleteAdapter

  /**
   * Shared statement that empties the table. It is compiled at most once while it stays free;
   * deleteAll acquires it and must release it afterwards, or the next acquire has to build a fresh
   * statement.
   */
  val __preparedStmtOfDeleteAllPaymentInstruments: DeleteAllPaymentInstrumentsStatement

  /**
   * Shared UPDATE with three slots that must be filled in this order: the new boxTab, the new
   * createdAt, and the barcode to match. The barcode test ignores ASCII case.
   */
  val __preparedStmtOfUpdateBoxTabAndCreatedAt: UpdateBoxTabAndCreatedAtStatement
  /**
   * All four helpers are created once, here, against the same database, so every call on this DAO
   * reuses them.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfPaymentInstrumentEntity = PaymentInstrumentInsertAdapter(__db, 1)
    this.__deleteAdapterOfPaymentInstrumentId = PaymentInstrumentDeleteAdapter(__db, 0)
    this.__preparedStmtOfDeleteAllPaymentInstruments = DeleteAllPaymentInstrumentsStatement(__db)
    this.__preparedStmtOfUpdateBoxTabAndCreatedAt = UpdateBoxTabAndCreatedAtStatement(__db)
  }

  /**
   * The list is handed to DeleteCustodianshipListCallable together with this DAO.
   */
  public override suspend fun insertAll(items: List<PaymentInstrumentEntity>): Unit =
      CoroutinesRoom.execute(__db, true, DeleteCustodianshipListCallable(this, ArrayList(items)))

  /**
   * Empties the table. The true flag makes CoroutinesRoom run the callable inside a transaction,
   * and the explicit begin/end below nests inside that one. The delete therefore commits only when
   * both the inner and the outer transaction complete; an exception in either undoes it.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire returns the shared compiled statement when no other caller holds it, and a new one
      // otherwise. Every acquire must be matched by the release in the finally block below,
      // whatever happens in between.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllPaymentInstruments.acquire()
      __db.beginTransaction()
      try {
        // The count of deleted rows that executeUpdateDelete returns is discarded, so running this
        // on an already empty table is not an error and has no visible effect.
        _stmt.executeUpdateDelete()
        // Marks the nested transaction for commit. If executeUpdateDelete throws, this line is
        // skipped and endTransaction rolls the delete back, leaving every row in place.
        __db.setTransactionSuccessful()
      } finally {
        // endTransaction runs first and release second, on both the normal and the exception path.
        // The statement goes back for reuse only after the transaction that used it is closed.
        __db.endTransaction()
        __preparedStmtOfDeleteAllPaymentInstruments.release(_stmt)
      }
    }
  })

  /**
   * Copies the id list before handing it to DeletePaymentInstrumentsCallable, so changes the
   * caller later makes to its own list do not reach the callable. The true flag runs the callable
   * inside one transaction, so its statements commit together or not at all.
   */
  public override suspend fun cancelDistributions(items: List<PaymentInstrumentEntity.PaymentInstrumentId>): Unit =
      CoroutinesRoom.execute(__db, true, DeletePaymentInstrumentsCallable(this, ArrayList(items)))

  /**
   * Only reads, with the transaction flag off. It returns every row whose boxTab equals
   * boxNumberFrom and whose subType is one of subTypes. When createdAt is not null, the result is
   * narrowed further to rows whose createdAt text contains createdAt.
   */
  public override suspend fun updateStatuses(
    boxNumberFrom: String?,
    createdAt: String?,
    subTypes: List<String>,
  ): List<PaymentInstrumentEntity> {
    // boxTab = ? is a plain equality test. A null boxNumberFrom is bound as NULL, and NULL never
    // equals anything in SQL, so a null there always gives an empty list.
    val _stringBuilder: StringBuilder = StringBuilder().append("SELECT * FROM payment_instrument WHERE boxTab = ? AND subType IN (")
    val _inputSize: Int = subTypes.size
    // appendPlaceholders writes one ? per element, separated by commas: three subTypes give ?,?,?.
    // An empty list gives IN (), which SQLite accepts and which matches no row, so the result is
    // then empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    // The (? IS NULL OR createdAt LIKE ...) group makes the createdAt filter optional. The same
    // value is bound to both of its slots, and when that value is null the IS NULL half is true
    // for every row, so the whole group passes.
    _stringBuilder.append(") AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR createdAt LIKE '%' || ")
    // '%' || ? || '%' makes a substring match: any createdAt that contains the value passes. LIKE
    // ignores ASCII case by default, and a % or _ inside the value acts as a wildcard because no
    // ESCAPE clause is given.
    val _sql: String = _stringBuilder.append("?").append(" || '%')").toString()
    // One boxTab slot, one slot per subType, and two createdAt slots. With three subTypes that is
    // 1 + 3 + 1 + 1 = 6 placeholders, and every slot from 1 to 6 is bound below.
    val _argCount: Int = 1 + _inputSize + 1 + 1
    // acquire takes a query object from Room's pool, sized for _argCount arguments. The count must
    // equal the number of ? written into _sql, or the bindings and the SQL fall out of step.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (boxNumberFrom == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxNumberFrom)
    }
    // Slots are 1-based and slot 1 holds boxTab, so the subTypes fill slots 2 through
    // subTypes.size + 1.
    _argIndex = 2
    for (_item: String? in subTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The slot is recomputed from the list size rather than taken from the loop counter. With
    // three subTypes the loop stops at 5, and 1 + 3 + 1 is also 5, so both agree.
    _argIndex = 1 + _inputSize + 1
    if (createdAt == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, createdAt)
    }
    // The second createdAt slot is the last one and equals _argCount: slot 6 when there are three
    // subTypes.
    _argIndex = 1 + _inputSize + 1 + 1
    if (createdAt == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, createdAt)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs outside a transaction. QueryAllCustodianshipsCallable receives this DAO and the fully
    // bound statement, and its result is returned as the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryAllCustodianshipsCallable(this, _statement))
  }

  /**
   * Only reads. It returns the first row whose barcode equals barcode, ignoring ASCII case, and
   * whose type equals type exactly. A null in either argument is bound as NULL and matches no row.
   */
  public override suspend fun updateCycle(barcode: String?,
      type: String?): PaymentInstrumentEntity? {
    // COLLATE NOCASE applies only to the barcode comparison and folds only ASCII letters, so 'ab1'
    // finds 'AB1' while type stays case-sensitive. With no ORDER BY, which of several matching
    // rows LIMIT 1 keeps is left to SQLite.
    val _sql: String = "SELECT * FROM payment_instrument WHERE barcode = ? COLLATE NOCASE AND type = ? LIMIT 1"
    // Two fixed slots: barcode at 1 and type at 2. No list is involved, so the size is a constant.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (barcode == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, barcode)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, FindFirstCustodianshipCallable(this, _statement))
  }

  /**
   * Counts rows whose boxTab is in boxTabs, whose subType is in subTypes, whose siteId equals
   * siteId and whose createdAt contains createdAt. Unlike updateStatuses there is no IS NULL
   * escape, so the createdAt condition always applies.
   */
  public override suspend fun getDailyCountersCount(
    siteId: String?,
    createdAt: String,
    boxTabs: List<String>,
    subTypes: List<String>,
  ): Int {
    // If either list is empty, its IN () matches nothing, so the count is 0 whatever the other
    // arguments are.
    val _stringBuilder: StringBuilder = StringBuilder().append("SELECT COUNT(*) FROM payment_instrument WHERE boxTab in (")
    val _inputSize: Int = boxTabs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND subType IN (")
    // The second list gets its own size variable because both sizes enter the slot arithmetic
    // below.
    val _inputSize_1: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // siteId = ? with NULL bound is never true in SQL, so a null siteId also gives a count of 0.
    _stringBuilder.append(") AND siteId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND createdAt LIKE '%' || ")
    // createdAt is the last slot and sits between % wildcards, so any row whose createdAt contains
    // it is counted. The same ASCII case folding and wildcard rules apply as in updateStatuses.
    val _sql: String = _stringBuilder.append("?").append(" || '%'").toString()
    // Slot order is all boxTabs, then all subTypes, then siteId, then createdAt. With 2 boxTabs
    // and 3 subTypes: boxTabs take 1–2, subTypes 3–5, siteId 6 and createdAt 7, so _argCount is 2
    // + 2 + 3 = 7.
    val _argCount: Int = _inputSize + 2 + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in boxTabs) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The subTypes restart right after the boxTabs: slot 3 when there are two boxTabs.
    _argIndex = _inputSize + 1
    for (_item: String? in subTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // siteId follows both lists: 2 + 1 + 3 = 6 in the example above.
    _argIndex = _inputSize + 1 + _inputSize_1
    if (siteId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, siteId)
    }
    // createdAt takes the last slot, which equals _argCount: 7 in the example.
    _argIndex = _inputSize + 2 + _inputSize_1
    // createdAt is declared non-null, so it is bound directly, without the null branch the other
    // values go through.
    _statement.bindString(_argIndex, createdAt)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // COUNT(*) always yields exactly one row, holding 0 when nothing matches.
    // FirstIntQueryCallable is given this DAO and the bound statement, and its value is returned.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, FirstIntQueryCallable(this, _statement))
  }

  /**
   * Builds a paging query instead of running one. It selects rows whose boxTab is in boxTabs,
   * whose siteId equals siteId and whose subType is in subTypes, plus, unless search is null,
   * whose createdAt contains search.
   */
  public override fun observeStatuses(
    siteId: String?,
    search: String?,
    boxTabs: List<String>,
    subTypes: List<String>,
  ): PaymentInstrumentEntityPagingSource {
    // The bind order differs from getDailyCountersCount: boxTabs come first, then siteId, then
    // subTypes, and finally search twice.
    val _stringBuilder: StringBuilder = StringBuilder().append("SELECT * FROM payment_instrument WHERE boxTab in (")
    val _inputSize: Int = boxTabs.size
    // An empty boxTabs or subTypes list produces IN (), so the paging source yields no rows at
    // all.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" AND siteId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND subType IN (")
    val _inputSize_1: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") AND (")
    // search drives an optional filter the same way createdAt does in updateStatuses: a null value
    // makes the IS NULL half true for every row, so only the other conditions remain.
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR createdAt LIKE '%' || ")
    // DATE(createdAt) drops the time part, so rows from the same day are ordered by barcode,
    // descending. Text that DATE() cannot parse gives NULL, and NULLs sort last in a descending
    // order.
    val _sql: String = _stringBuilder.append("?").append(" || '%') ORDER BY DATE(createdAt) DESC, barcode DESC").toString()
    // Slots are boxTabs, siteId, subTypes, then search twice. With 2 boxTabs and 1 subType that is
    // 2 + 3 + 1 = 6: boxTabs 1–2, siteId 3, the subType 4, and search 5 and 6.
    val _argCount: Int = _inputSize + 3 + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in boxTabs) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // siteId comes straight after the boxTabs: slot 3 in the example.
    _argIndex = _inputSize + 1
    if (siteId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, siteId)
    }
    // The subTypes start at boxTabs.size + 2. That is one slot later than in
    // getDailyCountersCount, because here siteId sits between the two lists.
    _argIndex = _inputSize + 2
    for (_item: String? in subTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The first search slot feeds the IS NULL test: slot 5 in the example.
    _argIndex = _inputSize + 2 + _inputSize_1
    if (search == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, search)
    }
    // The second search slot is the LIKE pattern and equals _argCount: slot 6 in the example.
    _argIndex = _inputSize + 3 + _inputSize_1
    if (search == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, search)
    }
    // Unlike the suspend queries, this method never releases the statement. It passes to
    // PaymentInstrumentEntityPagingSource along with the one table name this SQL reads.
    return PaymentInstrumentEntityPagingSource(_statement, __db, arrayOf<String>("payment_instrument"))
  }

  /**
   * Builds a paging query over grouped rows. It keeps rows whose boxTab equals boxTab or
   * boxTabFrom and whose subType is in subTypes, then produces one output row per boxNumber, with
   * that group's row count in paymentInstrumentsCounter.
   */
  public override fun observeAll(
    boxTab: String?,
    boxTabFrom: String?,
    subTypes: List<String>,
  ): CustodianshipPagingSource {
    // The inner SELECT sorts by createdAt, descending, before the outer WHERE and GROUP BY run. A
    // null for boxTab or boxTabFrom makes that half of the OR false, so with one side null the
    // filter uses the other side alone; with both null, nothing matches.
    val _stringBuilder: StringBuilder = StringBuilder().append("SELECT *, count(*) as 'paymentInstrumentsCounter' FROM (SELECT * FROM payment_instrument ORDER BY createdAt DESC) WHERE (boxTab = ? OR boxTab = ?) AND subType IN (")
    val _inputSize: Int = subTypes.size
    // An empty subTypes list yields IN (), so no group is produced.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // Each distinct boxNumber becomes one output row, and all rows with a NULL boxNumber fall into
    // one shared group. The count is taken after the WHERE filter, so only matching rows are
    // counted: three matching rows in one box give paymentInstrumentsCounter 3.
    _stringBuilder.append(" GROUP BY boxNumber")
    // Groups are ordered by the calendar day of createdAt, newest first, then by boxNumber,
    // descending, within one day.
    _stringBuilder.append(" ORDER BY DATE(createdAt) DESC, boxNumber DESC")
    val _sql: String = _stringBuilder.toString()
    // Two fixed slots followed by one per subType: boxTab at 1, boxTabFrom at 2, and subTypes from
    // 3 on. With 2 subTypes, _argCount is 1 + 1 + 2 = 4.
    val _argCount: Int = 1 + 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (boxTab == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxTab)
    }
    _argIndex = 2
    if (boxTabFrom == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxTabFrom)
    }
    // The subTypes always start at slot 3, after the two fixed box-tab slots, whatever their
    // values.
    _argIndex = 3
    for (_item: String? in subTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // Nothing is queried here. The source receives the bound statement, the database, and the one
    // table name this SQL reads from.
    return CustodianshipPagingSource(_statement, __db, arrayOf<String>("payment_instrument"))
  }

  /**
   * Reads every row whose boxNumber equals boxNumber and whose boxTab equals boxNumberFrom, and
   * maps each one with the inline converter below. A null in either argument matches no row, so
   * the list is empty.
   */
  public override suspend fun findAllWithStatus(boxNumber: String?,
      boxNumberFrom: String?): List<PaymentInstrumentEntity> {
    val _sql: String = "SELECT * FROM payment_instrument WHERE boxNumber = ? AND boxTab = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (boxNumber == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxNumber)
    }
    _argIndex = 2
    if (boxNumberFrom == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxNumberFrom)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PaymentInstrumentEntity>> {
      public override fun call(): List<PaymentInstrumentEntity> {
        // Room's query helper runs the bound statement on __db; the false flag asks it not to copy
        // the cursor first. The cursor is closed in the finally block below.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indexes are looked up by name once per call, so the column order SELECT *
          // returns does not matter. A column missing from the table makes getColumnIndexOrThrow
          // throw before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfScopecardNumber: Int = getColumnIndexOrThrow(_cursor, "scopecardNumber")
          val _columnIndexOfBoxKey: Int = getColumnIndexOrThrow(_cursor, "boxKey")
          val _columnIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
          val _columnIndexOfBoxOldNumber: Int = getColumnIndexOrThrow(_cursor, "boxOldNumber")
          val _columnIndexOfCurrentStatus: Int = getColumnIndexOrThrow(_cursor, "currentStatus")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequence")
          val _columnIndexOfLastNumberDigits: Int = getColumnIndexOrThrow(_cursor, "lastNumberDigits")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
          val _columnIndexOfCardPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "cardPhoneNumber")
          // The custodianship user name, office id and user id columns carry a custodianshipFrom
          // prefix in the table, while createdAt, status, action and description do not.
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserName")
          val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserId")
          // createdAt is a single column, used both by the row filters and sorts and by the
          // embedded Custodianship. The entity has no createdAt of its own outside Custodianship.
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _result: MutableList<PaymentInstrumentEntity> = ArrayList<PaymentInstrumentEntity>(_cursor.count)
          // moveToNext is false once it passes the last row, so an empty result gives an empty
          // list, never null.
          while (_cursor.moveToNext()) {
            val _item: PaymentInstrumentEntity
            // Every column follows the same pattern: isNull first, then getString, so a SQL NULL
            // becomes a Kotlin null.
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpScopecardNumber: String?
            if (_cursor.isNull(_columnIndexOfScopecardNumber)) {
              _tmpScopecardNumber = null
            } else {
              _tmpScopecardNumber = _cursor.getString(_columnIndexOfScopecardNumber)
            }
            val _tmpBoxKey: String?
            if (_cursor.isNull(_columnIndexOfBoxKey)) {
              _tmpBoxKey = null
            } else {
              _tmpBoxKey = _cursor.getString(_columnIndexOfBoxKey)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_columnIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_columnIndexOfBoxTab)
            }
            val _tmpBoxNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxNumber)) {
              _tmpBoxNumber = null
            } else {
              _tmpBoxNumber = _cursor.getString(_columnIndexOfBoxNumber)
            }
            val _tmpBoxOldNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxOldNumber)) {
              _tmpBoxOldNumber = null
            } else {
              _tmpBoxOldNumber = _cursor.getString(_columnIndexOfBoxOldNumber)
            }
            val _tmpCurrentStatus: String?
            if (_cursor.isNull(_columnIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null
            } else {
              _tmpCurrentStatus = _cursor.getString(_columnIndexOfCurrentStatus)
            }
            val _tmpType: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_columnIndexOfType)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_columnIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_columnIndexOfSubType)
            }
            val _tmpSequence: String?
            if (_cursor.isNull(_columnIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getString(_columnIndexOfSequence)
            }
            val _tmpLastNumberDigits: String?
            if (_cursor.isNull(_columnIndexOfLastNumberDigits)) {
              _tmpLastNumberDigits = null
            } else {
              _tmpLastNumberDigits = _cursor.getString(_columnIndexOfLastNumberDigits)
            }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdName: String?
            if (_cursor.isNull(_columnIndexOfHouseholdName)) {
              _tmpHouseholdName = null
            } else {
              _tmpHouseholdName = _cursor.getString(_columnIndexOfHouseholdName)
            }
            val _tmpCardPhoneNumber: String?
            if (_cursor.isNull(_columnIndexOfCardPhoneNumber)) {
              _tmpCardPhoneNumber = null
            } else {
              _tmpCardPhoneNumber = _cursor.getString(_columnIndexOfCardPhoneNumber)
            }
            val _tmpCustodianship: Custodianship?
            if (_cursor.isNull(_columnIndexOfUserName) && _cursor.isNull(_columnIndexOfOfficeId) && _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfCreatedAt) && _cursor.isNull(_columnIndexOfStatus) && _cursor.isNull(_columnIndexOfAction) && _cursor.isNull(_columnIndexOfDescription)) {
              _tmpCustodianship = null
            } else {
              val _tmpUserName: String?
              if (_cursor.isNull(_columnIndexOfUserName)) {
                _tmpUserName = null
              } else {
                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
              }
              val _tmpOfficeId: String?
              if (_cursor.isNull(_columnIndexOfOfficeId)) {
                _tmpOfficeId = null
              } else {
                _tmpOfficeId = _cursor.getString(_columnIndexOfOfficeId)
              }
              val _tmpUserId: String?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getString(_columnIndexOfUserId)
              }
              val _tmpCreatedAt: String?
              if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
              } else {
                _tmpCreatedAt = _cursor.getString(_columnIndexOfCreatedAt)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_columnIndexOfStatus)
              }
              val _tmpAction: String?
              if (_cursor.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _cursor.getString(_columnIndexOfAction)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              // status and action fall back to an empty string when NULL, while the other five
              // fields stay nullable. A Custodianship stored with a null status therefore reads
              // back with an empty status instead of null.
              _tmpCustodianship = Custodianship(_tmpUserName,_tmpOfficeId,_tmpUserId,_tmpCreatedAt,_tmpStatus ?: "",_tmpAction ?: "",_tmpDescription)
            }
            // id, barcode and siteId are forced with !!. A single row with NULL in any of them
            // makes the whole call throw NullPointerException, and no list is returned at all.
            _item = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship)
            _result.add(_item)
          }
          // Rows come back in cursor order; the SQL has no ORDER BY, so that order is not fixed.
          return _result
        } finally {
          // finally closes the cursor and then releases the pooled statement, on both the return
          // and the exception path. Once released, the statement must not be bound or run again.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Only reads: it returns the rows whose barcode is one of items. An empty list gives IN () and
   * so an empty result.
   */
  public override suspend fun removeByIds(items: List<String>): List<PaymentInstrumentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder().append("SELECT * FROM payment_instrument WHERE barcode IN (")
    val _inputSize: Int = items.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") COLLATE NOCASE")
    val _sql: String = _stringBuilder.toString()
    // Each item gets one slot, from 1 through items.size, so the argument count is exactly the
    // list size.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String? in items) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Uses the same list callable as updateStatuses, so both queries map their rows with the same
    // code.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryAllCustodianshipsCallable(this, _statement))
  }

  /**
   * Reads every row whose cardPhoneNumber equals cardNumber, ignoring ASCII case, and whose type
   * equals type exactly. A null in either argument matches nothing, so the list is empty.
   */
  public override suspend fun findAllByUser(cardNumber: String?,
      type: String?): List<PaymentInstrumentEntity> {
    // COLLATE NOCASE covers only the cardPhoneNumber test; type is compared case-sensitively.
    val _sql: String = "SELECT * FROM payment_instrument WHERE cardPhoneNumber = ? COLLATE NOCASE AND type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (cardNumber == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, cardNumber)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PaymentInstrumentEntity>> {
      public override fun call(): List<PaymentInstrumentEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // These are the same 23 columns as in findAllWithStatus. Renaming a column means
          // changing every one of these mapping blocks and the insert adapter; a missed one fails
          // at run time in getColumnIndexOrThrow.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfScopecardNumber: Int = getColumnIndexOrThrow(_cursor, "scopecardNumber")
          val _columnIndexOfBoxKey: Int = getColumnIndexOrThrow(_cursor, "boxKey")
          val _columnIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
          val _columnIndexOfBoxOldNumber: Int = getColumnIndexOrThrow(_cursor, "boxOldNumber")
          val _columnIndexOfCurrentStatus: Int = getColumnIndexOrThrow(_cursor, "currentStatus")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequence")
          val _columnIndexOfLastNumberDigits: Int = getColumnIndexOrThrow(_cursor, "lastNumberDigits")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
          val _columnIndexOfCardPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "cardPhoneNumber")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserName")
          val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserId")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          // The list is presized to the row count, and the loop below appends one entity per row,
          // in cursor order.
          val _result: MutableList<PaymentInstrumentEntity> = ArrayList<PaymentInstrumentEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: PaymentInstrumentEntity
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpScopecardNumber: String?
            if (_cursor.isNull(_columnIndexOfScopecardNumber)) {
              _tmpScopecardNumber = null
            } else {
              _tmpScopecardNumber = _cursor.getString(_columnIndexOfScopecardNumber)
            }
            val _tmpBoxKey: String?
            if (_cursor.isNull(_columnIndexOfBoxKey)) {
              _tmpBoxKey = null
            } else {
              _tmpBoxKey = _cursor.getString(_columnIndexOfBoxKey)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_columnIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_columnIndexOfBoxTab)
            }
            val _tmpBoxNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxNumber)) {
              _tmpBoxNumber = null
            } else {
              _tmpBoxNumber = _cursor.getString(_columnIndexOfBoxNumber)
            }
            val _tmpBoxOldNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxOldNumber)) {
              _tmpBoxOldNumber = null
            } else {
              _tmpBoxOldNumber = _cursor.getString(_columnIndexOfBoxOldNumber)
            }
            val _tmpCurrentStatus: String?
            if (_cursor.isNull(_columnIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null
            } else {
              _tmpCurrentStatus = _cursor.getString(_columnIndexOfCurrentStatus)
            }
            val _tmpType: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_columnIndexOfType)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_columnIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_columnIndexOfSubType)
            }
            val _tmpSequence: String?
            if (_cursor.isNull(_columnIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getString(_columnIndexOfSequence)
            }
            val _tmpLastNumberDigits: String?
            if (_cursor.isNull(_columnIndexOfLastNumberDigits)) {
              _tmpLastNumberDigits = null
            } else {
              _tmpLastNumberDigits = _cursor.getString(_columnIndexOfLastNumberDigits)
            }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdName: String?
            if (_cursor.isNull(_columnIndexOfHouseholdName)) {
              _tmpHouseholdName = null
            } else {
              _tmpHouseholdName = _cursor.getString(_columnIndexOfHouseholdName)
            }
            val _tmpCardPhoneNumber: String?
            if (_cursor.isNull(_columnIndexOfCardPhoneNumber)) {
              _tmpCardPhoneNumber = null
            } else {
              _tmpCardPhoneNumber = _cursor.getString(_columnIndexOfCardPhoneNumber)
            }
            val _tmpCustodianship: Custodianship?
            if (_cursor.isNull(_columnIndexOfUserName) && _cursor.isNull(_columnIndexOfOfficeId) && _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfCreatedAt) && _cursor.isNull(_columnIndexOfStatus) && _cursor.isNull(_columnIndexOfAction) && _cursor.isNull(_columnIndexOfDescription)) {
              _tmpCustodianship = null
            } else {
              val _tmpUserName: String?
              if (_cursor.isNull(_columnIndexOfUserName)) {
                _tmpUserName = null
              } else {
                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
              }
              val _tmpOfficeId: String?
              if (_cursor.isNull(_columnIndexOfOfficeId)) {
                _tmpOfficeId = null
              } else {
                _tmpOfficeId = _cursor.getString(_columnIndexOfOfficeId)
              }
              val _tmpUserId: String?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getString(_columnIndexOfUserId)
              }
              val _tmpCreatedAt: String?
              if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
              } else {
                _tmpCreatedAt = _cursor.getString(_columnIndexOfCreatedAt)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_columnIndexOfStatus)
              }
              val _tmpAction: String?
              if (_cursor.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _cursor.getString(_columnIndexOfAction)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              // The empty-string defaults apply to status and action only, as in
              // findAllWithStatus.
              _tmpCustodianship = Custodianship(_tmpUserName,_tmpOfficeId,_tmpUserId,_tmpCreatedAt,_tmpStatus ?: "",_tmpAction ?: "",_tmpDescription)
            }
            // Constructor arguments follow the table's column order. A NULL id, barcode or siteId
            // throws here and aborts the whole list, not just that row.
            _item = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cleanup order matches the other reads: the cursor first, then the pooled statement.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the first row whose scopecardNumber matches, ignoring ASCII case, and whose boxTab and
   * type match exactly; it returns null when no row matches.
   */
  public override suspend fun findByPhoneNumber(
    scopecardNumber: String?,
    boxTab: String?,
    type: String?,
  ): PaymentInstrumentEntity? {
    // With no ORDER BY, which of several matching rows LIMIT 1 returns is left to SQLite.
    val _sql: String = "SELECT * FROM payment_instrument WHERE scopecardNumber = ? COLLATE NOCASE AND boxTab = ? AND type = ? LIMIT 1"
    // Three fixed slots: scopecardNumber at 1, boxTab at 2 and type at 3.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (scopecardNumber == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, scopecardNumber)
    }
    _argIndex = 2
    if (boxTab == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxTab)
    }
    _argIndex = 3
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PaymentInstrumentEntity?> {
      public override fun call(): PaymentInstrumentEntity? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfScopecardNumber: Int = getColumnIndexOrThrow(_cursor, "scopecardNumber")
          val _columnIndexOfBoxKey: Int = getColumnIndexOrThrow(_cursor, "boxKey")
          val _columnIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
          val _columnIndexOfBoxOldNumber: Int = getColumnIndexOrThrow(_cursor, "boxOldNumber")
          val _columnIndexOfCurrentStatus: Int = getColumnIndexOrThrow(_cursor, "currentStatus")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequence")
          val _columnIndexOfLastNumberDigits: Int = getColumnIndexOrThrow(_cursor, "lastNumberDigits")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
          val _columnIndexOfCardPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "cardPhoneNumber")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserName")
          val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserId")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _result: PaymentInstrumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpScopecardNumber: String?
            if (_cursor.isNull(_columnIndexOfScopecardNumber)) {
              _tmpScopecardNumber = null
            } else {
              _tmpScopecardNumber = _cursor.getString(_columnIndexOfScopecardNumber)
            }
            val _tmpBoxKey: String?
            if (_cursor.isNull(_columnIndexOfBoxKey)) {
              _tmpBoxKey = null
            } else {
              _tmpBoxKey = _cursor.getString(_columnIndexOfBoxKey)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_columnIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_columnIndexOfBoxTab)
            }
            val _tmpBoxNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxNumber)) {
              _tmpBoxNumber = null
            } else {
              _tmpBoxNumber = _cursor.getString(_columnIndexOfBoxNumber)
            }
            val _tmpBoxOldNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxOldNumber)) {
              _tmpBoxOldNumber = null
            } else {
              _tmpBoxOldNumber = _cursor.getString(_columnIndexOfBoxOldNumber)
            }
            val _tmpCurrentStatus: String?
            if (_cursor.isNull(_columnIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null
            } else {
              _tmpCurrentStatus = _cursor.getString(_columnIndexOfCurrentStatus)
            }
            val _tmpType: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_columnIndexOfType)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_columnIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_columnIndexOfSubType)
            }
            val _tmpSequence: String?
            if (_cursor.isNull(_columnIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getString(_columnIndexOfSequence)
            }
            val _tmpLastNumberDigits: String?
            if (_cursor.isNull(_columnIndexOfLastNumberDigits)) {
              _tmpLastNumberDigits = null
            } else {
              _tmpLastNumberDigits = _cursor.getString(_columnIndexOfLastNumberDigits)
            }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdName: String?
            if (_cursor.isNull(_columnIndexOfHouseholdName)) {
              _tmpHouseholdName = null
            } else {
              _tmpHouseholdName = _cursor.getString(_columnIndexOfHouseholdName)
            }
            val _tmpCardPhoneNumber: String?
            if (_cursor.isNull(_columnIndexOfCardPhoneNumber)) {
              _tmpCardPhoneNumber = null
            } else {
              _tmpCardPhoneNumber = _cursor.getString(_columnIndexOfCardPhoneNumber)
            }
            // The Custodianship is mapped as in findAllWithStatus: it is null only when all seven
            // of its columns are NULL.
            val _tmpCustodianship: Custodianship?
            if (_cursor.isNull(_columnIndexOfUserName) && _cursor.isNull(_columnIndexOfOfficeId) && _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfCreatedAt) && _cursor.isNull(_columnIndexOfStatus) && _cursor.isNull(_columnIndexOfAction) && _cursor.isNull(_columnIndexOfDescription)) {
              _tmpCustodianship = null
            } else {
              val _tmpUserName: String?
              if (_cursor.isNull(_columnIndexOfUserName)) {
                _tmpUserName = null
              } else {
                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
              }
              val _tmpOfficeId: String?
              if (_cursor.isNull(_columnIndexOfOfficeId)) {
                _tmpOfficeId = null
              } else {
                _tmpOfficeId = _cursor.getString(_columnIndexOfOfficeId)
              }
              val _tmpUserId: String?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getString(_columnIndexOfUserId)
              }
              val _tmpCreatedAt: String?
              if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
              } else {
                _tmpCreatedAt = _cursor.getString(_columnIndexOfCreatedAt)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_columnIndexOfStatus)
              }
              val _tmpAction: String?
              if (_cursor.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _cursor.getString(_columnIndexOfAction)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              _tmpCustodianship = Custodianship(_tmpUserName,_tmpOfficeId,_tmpUserId,_tmpCreatedAt,_tmpStatus ?: "",_tmpAction ?: "",_tmpDescription)
            }
            // A matching row with a NULL id, barcode or siteId throws NullPointerException here
            // instead of returning null.
            _result = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor and statement are released in finally, whether a row, no row or an
          // exception came out.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Works like findByPhoneNumber without the boxTab test: it returns the first row whose
   * scopecardNumber matches, ignoring ASCII case, and whose type matches exactly, or null.
   */
  public override suspend fun findByScopecardNumber(scopecardNumber: String?,
      type: String?): PaymentInstrumentEntity? {
    // A null scopecardNumber or type is bound as NULL and never matches, so the result is null.
    val _sql: String = "SELECT * FROM payment_instrument WHERE scopecardNumber = ? COLLATE NOCASE AND type = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (scopecardNumber == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, scopecardNumber)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PaymentInstrumentEntity?> {
      public override fun call(): PaymentInstrumentEntity? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfScopecardNumber: Int = getColumnIndexOrThrow(_cursor, "scopecardNumber")
          val _columnIndexOfBoxKey: Int = getColumnIndexOrThrow(_cursor, "boxKey")
          val _columnIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
          val _columnIndexOfBoxOldNumber: Int = getColumnIndexOrThrow(_cursor, "boxOldNumber")
          val _columnIndexOfCurrentStatus: Int = getColumnIndexOrThrow(_cursor, "currentStatus")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequence")
          val _columnIndexOfLastNumberDigits: Int = getColumnIndexOrThrow(_cursor, "lastNumberDigits")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
          val _columnIndexOfCardPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "cardPhoneNumber")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserName")
          val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserId")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _result: PaymentInstrumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpScopecardNumber: String?
            if (_cursor.isNull(_columnIndexOfScopecardNumber)) {
              _tmpScopecardNumber = null
            } else {
              _tmpScopecardNumber = _cursor.getString(_columnIndexOfScopecardNumber)
            }
            val _tmpBoxKey: String?
            if (_cursor.isNull(_columnIndexOfBoxKey)) {
              _tmpBoxKey = null
            } else {
              _tmpBoxKey = _cursor.getString(_columnIndexOfBoxKey)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_columnIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_columnIndexOfBoxTab)
            }
            val _tmpBoxNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxNumber)) {
              _tmpBoxNumber = null
            } else {
              _tmpBoxNumber = _cursor.getString(_columnIndexOfBoxNumber)
            }
            val _tmpBoxOldNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxOldNumber)) {
              _tmpBoxOldNumber = null
            } else {
              _tmpBoxOldNumber = _cursor.getString(_columnIndexOfBoxOldNumber)
            }
            val _tmpCurrentStatus: String?
            if (_cursor.isNull(_columnIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null
            } else {
              _tmpCurrentStatus = _cursor.getString(_columnIndexOfCurrentStatus)
            }
            val _tmpType: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_columnIndexOfType)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_columnIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_columnIndexOfSubType)
            }
            val _tmpSequence: String?
            if (_cursor.isNull(_columnIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getString(_columnIndexOfSequence)
            }
            val _tmpLastNumberDigits: String?
            if (_cursor.isNull(_columnIndexOfLastNumberDigits)) {
              _tmpLastNumberDigits = null
            } else {
              _tmpLastNumberDigits = _cursor.getString(_columnIndexOfLastNumberDigits)
            }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdName: String?
            if (_cursor.isNull(_columnIndexOfHouseholdName)) {
              _tmpHouseholdName = null
            } else {
              _tmpHouseholdName = _cursor.getString(_columnIndexOfHouseholdName)
            }
            val _tmpCardPhoneNumber: String?
            if (_cursor.isNull(_columnIndexOfCardPhoneNumber)) {
              _tmpCardPhoneNumber = null
            } else {
              _tmpCardPhoneNumber = _cursor.getString(_columnIndexOfCardPhoneNumber)
            }
            val _tmpCustodianship: Custodianship?
            if (_cursor.isNull(_columnIndexOfUserName) && _cursor.isNull(_columnIndexOfOfficeId) && _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfCreatedAt) && _cursor.isNull(_columnIndexOfStatus) && _cursor.isNull(_columnIndexOfAction) && _cursor.isNull(_columnIndexOfDescription)) {
              _tmpCustodianship = null
            } else {
              val _tmpUserName: String?
              if (_cursor.isNull(_columnIndexOfUserName)) {
                _tmpUserName = null
              } else {
                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
              }
              val _tmpOfficeId: String?
              if (_cursor.isNull(_columnIndexOfOfficeId)) {
                _tmpOfficeId = null
              } else {
                _tmpOfficeId = _cursor.getString(_columnIndexOfOfficeId)
              }
              val _tmpUserId: String?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getString(_columnIndexOfUserId)
              }
              val _tmpCreatedAt: String?
              if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
              } else {
                _tmpCreatedAt = _cursor.getString(_columnIndexOfCreatedAt)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_columnIndexOfStatus)
              }
              val _tmpAction: String?
              if (_cursor.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _cursor.getString(_columnIndexOfAction)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              _tmpCustodianship = Custodianship(_tmpUserName,_tmpOfficeId,_tmpUserId,_tmpCreatedAt,_tmpStatus ?: "",_tmpAction ?: "",_tmpDescription)
            }
            // The same three fields are forced non-null as in the list readers.
            _result = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship)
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

  /**
   * Returns the first row whose barcode matches dataMatrix, ignoring ASCII case, and whose boxTab
   * and type match exactly, or null. This is updateCycle's test with a boxTab condition added.
   */
  public override suspend fun findByCardNumber(
    dataMatrix: String?,
    boxNumberFrom: String?,
    type: String?,
  ): PaymentInstrumentEntity? {
    // Slot order follows the SQL: dataMatrix goes to barcode, boxNumberFrom to boxTab, and type to
    // type.
    val _sql: String = "SELECT * FROM payment_instrument WHERE barcode = ? COLLATE NOCASE AND boxTab = ? AND type = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (dataMatrix == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, dataMatrix)
    }
    _argIndex = 2
    if (boxNumberFrom == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, boxNumberFrom)
    }
    _argIndex = 3
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PaymentInstrumentEntity?> {
      public override fun call(): PaymentInstrumentEntity? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfScopecardNumber: Int = getColumnIndexOrThrow(_cursor, "scopecardNumber")
          val _columnIndexOfBoxKey: Int = getColumnIndexOrThrow(_cursor, "boxKey")
          val _columnIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
          val _columnIndexOfBoxOldNumber: Int = getColumnIndexOrThrow(_cursor, "boxOldNumber")
          val _columnIndexOfCurrentStatus: Int = getColumnIndexOrThrow(_cursor, "currentStatus")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequence")
          val _columnIndexOfLastNumberDigits: Int = getColumnIndexOrThrow(_cursor, "lastNumberDigits")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
          val _columnIndexOfCardPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "cardPhoneNumber")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserName")
          val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserId")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _result: PaymentInstrumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpScopecardNumber: String?
            if (_cursor.isNull(_columnIndexOfScopecardNumber)) {
              _tmpScopecardNumber = null
            } else {
              _tmpScopecardNumber = _cursor.getString(_columnIndexOfScopecardNumber)
            }
            val _tmpBoxKey: String?
            if (_cursor.isNull(_columnIndexOfBoxKey)) {
              _tmpBoxKey = null
            } else {
              _tmpBoxKey = _cursor.getString(_columnIndexOfBoxKey)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_columnIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_columnIndexOfBoxTab)
            }
            val _tmpBoxNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxNumber)) {
              _tmpBoxNumber = null
            } else {
              _tmpBoxNumber = _cursor.getString(_columnIndexOfBoxNumber)
            }
            val _tmpBoxOldNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxOldNumber)) {
              _tmpBoxOldNumber = null
            } else {
              _tmpBoxOldNumber = _cursor.getString(_columnIndexOfBoxOldNumber)
            }
            val _tmpCurrentStatus: String?
            if (_cursor.isNull(_columnIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null
            } else {
              _tmpCurrentStatus = _cursor.getString(_columnIndexOfCurrentStatus)
            }
            val _tmpType: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_columnIndexOfType)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_columnIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_columnIndexOfSubType)
            }
            val _tmpSequence: String?
            if (_cursor.isNull(_columnIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getString(_columnIndexOfSequence)
            }
            val _tmpLastNumberDigits: String?
            if (_cursor.isNull(_columnIndexOfLastNumberDigits)) {
              _tmpLastNumberDigits = null
            } else {
              _tmpLastNumberDigits = _cursor.getString(_columnIndexOfLastNumberDigits)
            }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdName: String?
            if (_cursor.isNull(_columnIndexOfHouseholdName)) {
              _tmpHouseholdName = null
            } else {
              _tmpHouseholdName = _cursor.getString(_columnIndexOfHouseholdName)
            }
            val _tmpCardPhoneNumber: String?
            if (_cursor.isNull(_columnIndexOfCardPhoneNumber)) {
              _tmpCardPhoneNumber = null
            } else {
              _tmpCardPhoneNumber = _cursor.getString(_columnIndexOfCardPhoneNumber)
            }
            val _tmpCustodianship: Custodianship?
            if (_cursor.isNull(_columnIndexOfUserName) && _cursor.isNull(_columnIndexOfOfficeId) && _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfCreatedAt) && _cursor.isNull(_columnIndexOfStatus) && _cursor.isNull(_columnIndexOfAction) && _cursor.isNull(_columnIndexOfDescription)) {
              _tmpCustodianship = null
            } else {
              val _tmpUserName: String?
              if (_cursor.isNull(_columnIndexOfUserName)) {
                _tmpUserName = null
              } else {
                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
              }
              val _tmpOfficeId: String?
              if (_cursor.isNull(_columnIndexOfOfficeId)) {
                _tmpOfficeId = null
              } else {
                _tmpOfficeId = _cursor.getString(_columnIndexOfOfficeId)
              }
              val _tmpUserId: String?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getString(_columnIndexOfUserId)
              }
              val _tmpCreatedAt: String?
              if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
              } else {
                _tmpCreatedAt = _cursor.getString(_columnIndexOfCreatedAt)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_columnIndexOfStatus)
              }
              val _tmpAction: String?
              if (_cursor.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _cursor.getString(_columnIndexOfAction)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              _tmpCustodianship = Custodianship(_tmpUserName,_tmpOfficeId,_tmpUserId,_tmpCreatedAt,_tmpStatus ?: "",_tmpAction ?: "",_tmpDescription)
            }
            // id, barcode and siteId are forced non-null, as in the other readers.
            _result = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the statement is released, on every exit path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs UpdateThreeStringsCallable in a transaction with boxNumberFrom, createdAt and
   * boxNumberTo, in that order. That is the slot order of UpdateBoxTabAndCreatedAtStatement: new
   * boxTab, new createdAt, barcode to match. Unlike updateBoxTab, boxNumberTo is used exactly as
   * given.
   */
  public override suspend fun updateBoxTabAndCreatedAt(
    boxNumberTo: String?,
    boxNumberFrom: String?,
    createdAt: String?,
  ): Unit = CoroutinesRoom.execute(__db, true, UpdateThreeStringsCallable(this, boxNumberFrom, createdAt, boxNumberTo))

  /**
   * The form the distribution and its undo call: the statement matches boxNumberTo as a barcode.
   * Distribute names its instrument by barcode, the undo by the instrument's id, so an id is
   * taken to its row's barcode first.
   */
  public override suspend fun updateBoxTab(
    boxNumberTo: String?,
    boxNumberFrom: String?,
    createdAt: String?,
  ): Unit = CoroutinesRoom.execute(__db, true, Callable {
    // `this` is the DAO, because a Kotlin lambda has no `this` of its own. The lookup runs inside
    // the transaction that execute opens, so the barcode read and the update see the same data;
    // `use` closes the cursor on every path.
    val barcode = __db.query("SELECT barcode FROM payment_instrument WHERE id = ?", arrayOf(boxNumberTo)).use {
      // A value with no matching id falls back to itself. Id 'X' whose row has barcode 'B' updates
      // by 'B', while a value 'B' that is no row's id is used directly as the barcode.
      if (it.moveToFirst()) it.getString(0) else boxNumberTo
    }
    // call() runs directly on the current thread, so the update joins the transaction that is
    // already open rather than starting another execute.
    UpdateThreeStringsCallable(this, boxNumberFrom, createdAt, barcode).call()
  })

  /**
   * Only reads. It returns the row for this householdId, type and currentStatus that has the
   * greatest createdAt, or null when none matches.
   */
  public override suspend fun updateStatus(
    customerId: String?,
    type: String?,
    status: PaymentInstrumentStatus?,
  ): PaymentInstrumentEntity? {
    // createdAt is compared as text, so "newest" holds only as far as the stored text sorts in
    // time order. Rows with a NULL createdAt sort last.
    val _sql: String = "SELECT * FROM payment_instrument WHERE householdId = ? AND type = ? AND currentStatus = ? ORDER BY createdAt DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (customerId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, customerId)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    _argIndex = 3
    // The status is stored by its enum name. A null status binds NULL and matches nothing, and an
    // unmapped constant throws IllegalArgumentException before any query runs.
    val _tmp: String? = __PaymentInstrumentStatus_enumToString(status)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PaymentInstrumentEntity?> {
      public override fun call(): PaymentInstrumentEntity? {
        // The cursor holds at most one row because of LIMIT 1.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfScopecardNumber: Int = getColumnIndexOrThrow(_cursor, "scopecardNumber")
          val _columnIndexOfBoxKey: Int = getColumnIndexOrThrow(_cursor, "boxKey")
          val _columnIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
          val _columnIndexOfBoxOldNumber: Int = getColumnIndexOrThrow(_cursor, "boxOldNumber")
          val _columnIndexOfCurrentStatus: Int = getColumnIndexOrThrow(_cursor, "currentStatus")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequence")
          val _columnIndexOfLastNumberDigits: Int = getColumnIndexOrThrow(_cursor, "lastNumberDigits")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
          val _columnIndexOfCardPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "cardPhoneNumber")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserName")
          val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserId")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _result: PaymentInstrumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpScopecardNumber: String?
            if (_cursor.isNull(_columnIndexOfScopecardNumber)) {
              _tmpScopecardNumber = null
            } else {
              _tmpScopecardNumber = _cursor.getString(_columnIndexOfScopecardNumber)
            }
            val _tmpBoxKey: String?
            if (_cursor.isNull(_columnIndexOfBoxKey)) {
              _tmpBoxKey = null
            } else {
              _tmpBoxKey = _cursor.getString(_columnIndexOfBoxKey)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_columnIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_columnIndexOfBoxTab)
            }
            val _tmpBoxNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxNumber)) {
              _tmpBoxNumber = null
            } else {
              _tmpBoxNumber = _cursor.getString(_columnIndexOfBoxNumber)
            }
            val _tmpBoxOldNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxOldNumber)) {
              _tmpBoxOldNumber = null
            } else {
              _tmpBoxOldNumber = _cursor.getString(_columnIndexOfBoxOldNumber)
            }
            val _tmpCurrentStatus: String?
            if (_cursor.isNull(_columnIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null
            } else {
              _tmpCurrentStatus = _cursor.getString(_columnIndexOfCurrentStatus)
            }
            val _tmpType: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_columnIndexOfType)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_columnIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_columnIndexOfSubType)
            }
            val _tmpSequence: String?
            if (_cursor.isNull(_columnIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getString(_columnIndexOfSequence)
            }
            val _tmpLastNumberDigits: String?
            if (_cursor.isNull(_columnIndexOfLastNumberDigits)) {
              _tmpLastNumberDigits = null
            } else {
              _tmpLastNumberDigits = _cursor.getString(_columnIndexOfLastNumberDigits)
            }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdName: String?
            if (_cursor.isNull(_columnIndexOfHouseholdName)) {
              _tmpHouseholdName = null
            } else {
              _tmpHouseholdName = _cursor.getString(_columnIndexOfHouseholdName)
            }
            val _tmpCardPhoneNumber: String?
            if (_cursor.isNull(_columnIndexOfCardPhoneNumber)) {
              _tmpCardPhoneNumber = null
            } else {
              _tmpCardPhoneNumber = _cursor.getString(_columnIndexOfCardPhoneNumber)
            }
            val _tmpCustodianship: Custodianship?
            if (_cursor.isNull(_columnIndexOfUserName) && _cursor.isNull(_columnIndexOfOfficeId) && _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfCreatedAt) && _cursor.isNull(_columnIndexOfStatus) && _cursor.isNull(_columnIndexOfAction) && _cursor.isNull(_columnIndexOfDescription)) {
              _tmpCustodianship = null
            } else {
              val _tmpUserName: String?
              if (_cursor.isNull(_columnIndexOfUserName)) {
                _tmpUserName = null
              } else {
                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
              }
              val _tmpOfficeId: String?
              if (_cursor.isNull(_columnIndexOfOfficeId)) {
                _tmpOfficeId = null
              } else {
                _tmpOfficeId = _cursor.getString(_columnIndexOfOfficeId)
              }
              val _tmpUserId: String?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getString(_columnIndexOfUserId)
              }
              val _tmpCreatedAt: String?
              if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
              } else {
                _tmpCreatedAt = _cursor.getString(_columnIndexOfCreatedAt)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_columnIndexOfStatus)
              }
              val _tmpAction: String?
              if (_cursor.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _cursor.getString(_columnIndexOfAction)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              _tmpCustodianship = Custodianship(_tmpUserName,_tmpOfficeId,_tmpUserId,_tmpCreatedAt,_tmpStatus ?: "",_tmpAction ?: "",_tmpDescription)
            }
            // id, barcode and siteId must be non-null in the row, or this line throws.
            _result = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Cleanup runs on every path, closing the cursor first.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs the same query as updateStatus but matches on householdName instead of householdId. When
   * several rows share that name, type and status, only the one with the greatest createdAt is
   * returned.
   */
  public override suspend fun setStatus(
    customerName: String?,
    type: String?,
    status: PaymentInstrumentStatus?,
  ): PaymentInstrumentEntity? {
    // The householdName comparison is exact and case-sensitive, unlike the NOCASE barcode lookups.
    val _sql: String = "SELECT * FROM payment_instrument WHERE householdName = ? AND type = ? AND currentStatus = ? ORDER BY createdAt DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (customerName == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, customerName)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    _argIndex = 3
    // Uses the same enum-to-text conversion as updateStatus, with the same handling of null and of
    // unmapped constants.
    val _tmp: String? = __PaymentInstrumentStatus_enumToString(status)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PaymentInstrumentEntity?> {
      public override fun call(): PaymentInstrumentEntity? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
          val _columnIndexOfScopecardNumber: Int = getColumnIndexOrThrow(_cursor, "scopecardNumber")
          val _columnIndexOfBoxKey: Int = getColumnIndexOrThrow(_cursor, "boxKey")
          val _columnIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
          val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
          val _columnIndexOfBoxOldNumber: Int = getColumnIndexOrThrow(_cursor, "boxOldNumber")
          val _columnIndexOfCurrentStatus: Int = getColumnIndexOrThrow(_cursor, "currentStatus")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequence")
          val _columnIndexOfLastNumberDigits: Int = getColumnIndexOrThrow(_cursor, "lastNumberDigits")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
          val _columnIndexOfCardPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "cardPhoneNumber")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserName")
          val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "custodianshipFromUserId")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _result: PaymentInstrumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPaymentInstrumentId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpPaymentInstrumentId = null
            } else {
              _tmpPaymentInstrumentId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_columnIndexOfBarcode)
            }
            val _tmpSiteId: String?
            if (_cursor.isNull(_columnIndexOfSiteId)) {
              _tmpSiteId = null
            } else {
              _tmpSiteId = _cursor.getString(_columnIndexOfSiteId)
            }
            val _tmpScopecardNumber: String?
            if (_cursor.isNull(_columnIndexOfScopecardNumber)) {
              _tmpScopecardNumber = null
            } else {
              _tmpScopecardNumber = _cursor.getString(_columnIndexOfScopecardNumber)
            }
            val _tmpBoxKey: String?
            if (_cursor.isNull(_columnIndexOfBoxKey)) {
              _tmpBoxKey = null
            } else {
              _tmpBoxKey = _cursor.getString(_columnIndexOfBoxKey)
            }
            val _tmpBoxTab: String?
            if (_cursor.isNull(_columnIndexOfBoxTab)) {
              _tmpBoxTab = null
            } else {
              _tmpBoxTab = _cursor.getString(_columnIndexOfBoxTab)
            }
            val _tmpBoxNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxNumber)) {
              _tmpBoxNumber = null
            } else {
              _tmpBoxNumber = _cursor.getString(_columnIndexOfBoxNumber)
            }
            val _tmpBoxOldNumber: String?
            if (_cursor.isNull(_columnIndexOfBoxOldNumber)) {
              _tmpBoxOldNumber = null
            } else {
              _tmpBoxOldNumber = _cursor.getString(_columnIndexOfBoxOldNumber)
            }
            val _tmpCurrentStatus: String?
            if (_cursor.isNull(_columnIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null
            } else {
              _tmpCurrentStatus = _cursor.getString(_columnIndexOfCurrentStatus)
            }
            val _tmpType: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_columnIndexOfType)
            }
            val _tmpSubType: String?
            if (_cursor.isNull(_columnIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = _cursor.getString(_columnIndexOfSubType)
            }
            val _tmpSequence: String?
            if (_cursor.isNull(_columnIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getString(_columnIndexOfSequence)
            }
            val _tmpLastNumberDigits: String?
            if (_cursor.isNull(_columnIndexOfLastNumberDigits)) {
              _tmpLastNumberDigits = null
            } else {
              _tmpLastNumberDigits = _cursor.getString(_columnIndexOfLastNumberDigits)
            }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdName: String?
            if (_cursor.isNull(_columnIndexOfHouseholdName)) {
              _tmpHouseholdName = null
            } else {
              _tmpHouseholdName = _cursor.getString(_columnIndexOfHouseholdName)
            }
            val _tmpCardPhoneNumber: String?
            if (_cursor.isNull(_columnIndexOfCardPhoneNumber)) {
              _tmpCardPhoneNumber = null
            } else {
              _tmpCardPhoneNumber = _cursor.getString(_columnIndexOfCardPhoneNumber)
            }
            val _tmpCustodianship: Custodianship?
            if (_cursor.isNull(_columnIndexOfUserName) && _cursor.isNull(_columnIndexOfOfficeId) && _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfCreatedAt) && _cursor.isNull(_columnIndexOfStatus) && _cursor.isNull(_columnIndexOfAction) && _cursor.isNull(_columnIndexOfDescription)) {
              _tmpCustodianship = null
            } else {
              val _tmpUserName: String?
              if (_cursor.isNull(_columnIndexOfUserName)) {
                _tmpUserName = null
              } else {
                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
              }
              val _tmpOfficeId: String?
              if (_cursor.isNull(_columnIndexOfOfficeId)) {
                _tmpOfficeId = null
              } else {
                _tmpOfficeId = _cursor.getString(_columnIndexOfOfficeId)
              }
              val _tmpUserId: String?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getString(_columnIndexOfUserId)
              }
              val _tmpCreatedAt: String?
              if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
              } else {
                _tmpCreatedAt = _cursor.getString(_columnIndexOfCreatedAt)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_columnIndexOfStatus)
              }
              val _tmpAction: String?
              if (_cursor.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _cursor.getString(_columnIndexOfAction)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              // status and action become empty strings when they are NULL.
              _tmpCustodianship = Custodianship(_tmpUserName,_tmpOfficeId,_tmpUserId,_tmpCreatedAt,_tmpStatus ?: "",_tmpAction ?: "",_tmpDescription)
            }
            // A NULL id, barcode or siteId in the newest matching row throws here.
            _result = PaymentInstrumentEntity(_tmpPaymentInstrumentId!!,_tmpBarcode!!,_tmpSiteId!!,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor and then the statement are released on every exit path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every id in the table; the id column is NOT NULL.
   */
  public override suspend fun getAllPaymentInstrumentIds(): List<String> {
    val _sql: String = "SELECT id FROM payment_instrument"
    // There are no placeholders, so the query is acquired with 0 arguments and nothing is bound.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Ids come back in the order SQLite returns them; the SQL has no ORDER BY.
          val _result: MutableList<String> = ArrayList<String>(_cursor.count)
          while (_cursor.moveToNext()) {
            // Column 0 is id, the only selected column, and it is read without a null check.
            val _item: String = _cursor.getString(0)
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

  public companion object {
    @JvmStatic
    public fun __PaymentInstrumentStatus_enumToString(_value: PaymentInstrumentStatus?): String? =
        if (_value == null) {
          // A null status maps to null, which both callers bind as NULL.
          null
        } else {
          // REPLACED and CURRENT map to their own names. Any other constant reaches else and
          // throws IllegalArgumentException with the value in its message.
          when (_value) {
            PaymentInstrumentStatus.REPLACED -> "REPLACED"
            PaymentInstrumentStatus.CURRENT -> "CURRENT"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
          }
        }
  }
}
