/*
 * Reads and writes rows of the item table for ItemDao. Writes go through Room adapters and shared
 * statements that are built once in init. Reads each acquire a pooled RoomSQLiteQuery, bind its
 * arguments and run it through CoroutinesRoom. Enum columns are stored as the constant's name: the
 * private *ToString helpers convert on the way in, and the public *FromString helpers convert back
 * on the way out, throwing on any text they do not recognise. The one-shot queries close their
 * cursor and release their statement in a finally block, while the two paging methods hand their
 * statement, still unreleased, to a paging source.
 */
package pl.velvenix.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityUpsertionAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.data.entities.ItemEntity
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import java.util.concurrent.Callable
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Every adapter, statement and query here is bound to the single RoomDatabase passed in, so all of
 * them share its connection pool and invalidation tracking.
 */
class ItemDaoImpl(
    val __db: RoomDatabase,
) : ItemDao {
    @JvmField
    val database: RoomDatabase = __db

    /**
     * Room's upsertion adapter tries the INSERT adapter first and, when that hits a uniqueness
     * conflict, runs the UPDATE adapter for the same entity. Both halves must therefore bind the
     * same nine columns in the same order.
     */
    @JvmField
    val upsertAdapters: EntityUpsertionAdapter<ItemEntity>

    /**
     * Deletes by ItemEntity.ItemId rather than by a whole ItemEntity, so callers only need the key
     * to remove a row.
     */
    @JvmField
    val deleteAdapter: EntityDeletionOrUpdateAdapter<ItemEntity.ItemId>

    /**
     * A SharedSQLiteStatement is compiled once and reused across calls. Whoever acquires it must
     * release it before it can be handed out again.
     */
    @JvmField
    val updateBoxTabStatement: SharedSQLiteStatement

    /**
     * Shared statement with no parameters that removes every row of item in one call.
     */
    @JvmField
    val deleteAllStatement: SharedSQLiteStatement

    init {
        // Builds the adapters in the same order as the fields are declared. Each anonymous adapter
        // captures __db, so the adapters must not outlive this DAO's database.
        this.upsertAdapters = EntityUpsertionAdapter<ItemEntity>(object : EntityInsertionAdapter<ItemEntity>(__db) {
            // Placeholder positions 1 to 9 follow this column list. Reordering the columns without
            // changing bind() would store values in the wrong columns.
            public override fun createQuery(): String =
                "INSERT INTO `item` (`id`,`boxTab`,`barcode`,`scopecardNumber`,`boxNumber`,`subType`,`householdId`,`lastActionDate`,`phase`) VALUES (?,?,?,?,?,?,?,?,?)"

            // Binds one entity into the compiled INSERT. Every nullable field is checked
            // explicitly and bound as SQL NULL instead of a string, so a null property becomes a
            // NULL column.
            public override fun bind(statement: SupportSQLiteStatement, entity: ItemEntity) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                // A null boxTab skips the converter and becomes NULL. A non-null value is stored
                // as the constant's name, for example FOR_DISTRIBUTION becomes "FOR_DISTRIBUTION".
                val _tmp: String? = entity.boxTab?.let { BoxTabEntity ->
                    boxTabToString(BoxTabEntity)
                }
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                if (entity.barcode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.barcode)
                }
                if (entity.scopecardNumber == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.scopecardNumber)
                }
                if (entity.boxNumber == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.boxNumber)
                }
                // subType is converted the same way as boxTab, so a null skips subTypeToString and
                // binds NULL.
                val _tmp_1: String? = entity.subType?.let { ItemSubTypeEntity ->
                    subTypeToString(ItemSubTypeEntity)
                }
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_1)
                }
                if (entity.householdId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.householdId)
                }
                if (entity.lastActionDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.lastActionDate)
                }
                // phase is stored by name too. getActiveItem later compares this column with the
                // literal 'ACTIVE', so phaseToString must keep producing exactly that text.
                val _tmp_2: String? = entity.phase?.let { ItemPhaseEntity ->
                    phaseToString(ItemPhaseEntity)
                }
                if (_tmp_2 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_2)
                }
            }
        }, object : EntityDeletionOrUpdateAdapter<ItemEntity>(__db) {
            // Ten placeholders: nine for the SET list and one for the WHERE key. Because id is
            // both set and matched, the row keeps its id. A null id binds NULL in the WHERE
            // clause, and `id = NULL` never matches, so nothing is updated.
            public override fun createQuery(): String =
                "UPDATE `item` SET `id` = ?,`boxTab` = ?,`barcode` = ?,`scopecardNumber` = ?,`boxNumber` = ?,`subType` = ?,`householdId` = ?,`lastActionDate` = ?,`phase` = ? WHERE `id` = ?"

            // Mirrors the insertion bind for positions 1 to 9, so both halves of the upsert write
            // identical column values.
            public override fun bind(statement: SupportSQLiteStatement, entity: ItemEntity) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                val _tmp: String? = entity.boxTab?.let { BoxTabEntity ->
                    boxTabToString(BoxTabEntity)
                }
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                if (entity.barcode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.barcode)
                }
                if (entity.scopecardNumber == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.scopecardNumber)
                }
                if (entity.boxNumber == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.boxNumber)
                }
                val _tmp_1: String? = entity.subType?.let { ItemSubTypeEntity ->
                    subTypeToString(ItemSubTypeEntity)
                }
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_1)
                }
                if (entity.householdId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.householdId)
                }
                if (entity.lastActionDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.lastActionDate)
                }
                val _tmp_2: String? = entity.phase?.let { ItemPhaseEntity ->
                    phaseToString(ItemPhaseEntity)
                }
                if (_tmp_2 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_2)
                }
                // The id is bound again for the WHERE clause
                if (entity.id == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, entity.id)
                }
            }
        })
        // Each ItemId passed to the delete adapter is bound to the single placeholder and the
        // statement is run once per id.
        this.deleteAdapter = object : EntityDeletionOrUpdateAdapter<ItemEntity.ItemId>(__db) {
            public override fun createQuery(): String = "DELETE FROM `item` WHERE `id` = ?"

            // A null id binds NULL, and `id = NULL` matches no row, so that entry deletes nothing.
            public override fun bind(statement: SupportSQLiteStatement, entity: ItemEntity.ItemId) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
            }
        }
        // The barcode is compared with COLLATE NOCASE, so "ab12" also matches a stored "AB12".
        // Every row whose barcode matches is updated, not just the first. Placeholder order is
        // boxTab, lastActionDate, barcode.
        this.updateBoxTabStatement = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String =
                "UPDATE item SET boxTab = ?, lastActionDate = ? WHERE barcode = ? COLLATE NOCASE"
        }
        // Has no WHERE clause, so every row of item is removed.
        this.deleteAllStatement = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM item"
        }
    }

    /**
     * The second argument asks CoroutinesRoom to run the callable inside a transaction, which
     * keeps the delete atomic.
     */
    public override suspend fun deleteAll(): Unit {
        CoroutinesRoom.execute(__db, true, DeleteAllCallable(this))
    }

    /**
     * Runs inside one transaction, so either every listed id is deleted or, if the callable
     * throws, none is.
     */
    public override suspend fun deleteItems(items: ArrayList<ItemEntity.ItemId>): Unit {
        CoroutinesRoom.execute(__db, true, DeleteItemsCallable(this, items))
    }

    /**
     * Runs in a transaction on this DAO, so a batch either commits together or is rolled back
     * together.
     */
    public override suspend fun insertItems(items: ArrayList<ItemEntity>): Unit {
        CoroutinesRoom.execute(__db, true, UpsertItemsCallable(this, items))
    }

    public override suspend fun updateBoxTabByBarcode(
        barcode: String?,
        boxTab: String?,
        lastActionDate: String?,
    ) {
        // The arguments are passed in the same order as the placeholders of updateBoxTabStatement
        // (boxTab, lastActionDate, barcode), not in the order of this method's own parameters.
        CoroutinesRoom.execute(__db, true, UpdateThreeValuesCallable(this, boxTab, lastActionDate, barcode))
    }

    /**
     * Builds and binds the query but does not run it. The statement is handed to ItemPagingSource
     * together with the table name "item" and is not released here.
     */
    public override fun observeItems(boxTab: BoxTabEntity, actionDate: String?): ItemPagingSource {
        // Results are sorted by DATE(lastActionDate), newest first, with barcode descending as the
        // tie-breaker. SQLite's DATE() yields NULL for text it cannot parse as a time value, so
        // such rows order only by barcode among themselves.
        val _sql: String =
            "SELECT * FROM item WHERE boxTab = ? AND (? IS NULL OR lastActionDate LIKE '%' || ? || '%') ORDER BY DATE(lastActionDate) DESC, barcode DESC"
        // Needs three arguments because actionDate fills two placeholders, one for the NULL test
        // and one for the LIKE pattern.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3).apply {
            var _argIndex: Int = 1
            // The tab is passed through the same converter the writes use, so the comparison
            // matches the stored names exactly.
            bindString(_argIndex, boxTabToString(boxTab))
            _argIndex = 2
            // Both actionDate placeholders receive the same value. A null makes `? IS NULL` true
            // and drops the date filter. A value such as "07" keeps only rows whose lastActionDate
            // contains "07" anywhere, because the pattern becomes '%07%'.
            if (actionDate == null) {
                bindNull(_argIndex)
            } else {
                bindString(_argIndex, actionDate)
            }
            _argIndex = 3
            if (actionDate == null) {
                bindNull(_argIndex)
            } else {
                bindString(_argIndex, actionDate)
            }
        }
        // Ownership of the acquired statement passes to the paging source, which is why this
        // method does not call release().
        return ItemPagingSource(this, _statement, __db, "item")
    }

    /**
     * actionDate is non-null here, so the LIKE filter always applies. Rows with a NULL
     * lastActionDate make LIKE evaluate to NULL and are never counted.
     */
    public override suspend fun countItems(boxTab: BoxTabEntity, actionDate: String): Int? {
        // COUNT(*) yields one row even when nothing matches, in which case that row holds 0.
        val _sql: String =
            "SELECT COUNT(*) FROM item WHERE boxTab = ? AND lastActionDate LIKE '%' || ? || '%'"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2).apply {
            var _argIndex: Int = 1
            bindString(_argIndex, boxTabToString(boxTab))
            _argIndex = 2
            bindString(_argIndex, actionDate)
        }
        // Passing false means the query runs outside a transaction. The CancellationSignal lets
        // Room cancel the running query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Int?> {
            override fun call(): Int? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Returns the first column of the first row as an Int. It returns null only if
                    // the cursor has no row or that column is NULL.
                    return if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            null
                        } else {
                            _cursor.getInt(0)
                        }
                    } else {
                        null
                    }
                } finally {
                    // The cursor is closed before the statement is released back to Room's pool.
                    // Both calls sit in finally, so they also run when reading throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Same filter as observeItems but with no ORDER BY, so the list order is whatever SQLite
     * returns. The full result is loaded into memory at once.
     */
    public override suspend fun getItems(boxTab: BoxTabEntity, actionDate: String?): List<ItemEntity> {
        val _sql: String =
            "SELECT * FROM item WHERE boxTab = ? AND (? IS NULL OR lastActionDate LIKE '%' || ? || '%')"
        // Bound exactly like observeItems: a null actionDate is placed in both the NULL test and
        // the LIKE pattern, which turns the date filter off.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3).apply {
            var _argIndex: Int = 1
            bindString(_argIndex, boxTabToString(boxTab))
            _argIndex = 2
            if (actionDate == null) {
                bindNull(_argIndex)
            } else {
                bindString(_argIndex, actionDate)
            }
            _argIndex = 3
            if (actionDate == null) {
                bindNull(_argIndex)
            } else {
                bindString(_argIndex, actionDate)
            }
        }
        // Runs the read without a transaction and can be cancelled through the signal. The list is
        // built fully before the cursor is closed.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<ItemEntity>> {
            override fun call(): List<ItemEntity> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Columns are looked up by name, so `SELECT *` does not depend on column
                    // order. getColumnIndexOrThrow throws if the table lacks any of the nine
                    // columns.
                    val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
                    val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
                    val _cursorIndexOfScopecardNumber: Int =
                        getColumnIndexOrThrow(_cursor, "scopecardNumber")
                    val _cursorIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
                    val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
                    val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
                    val _cursorIndexOfLastActionDate: Int =
                        getColumnIndexOrThrow(_cursor, "lastActionDate")
                    val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
                    // The row count from getCount() is used only as the list's initial capacity.
                    val _result: MutableList<ItemEntity> = ArrayList<ItemEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ItemEntity
                        val _tmpItemId: String?
                        if (_cursor.isNull(_cursorIndexOfItemId)) {
                            _tmpItemId = null
                        } else {
                            _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                        }
                        val _tmpBoxTab: BoxTabEntity?
                        _tmpBoxTab = boxTabFromString(_cursor.getString(_cursorIndexOfBoxTab))
                        val _tmpBarcode: String?
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null
                        } else {
                            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
                        }
                        val _tmpScopecardNumber: String?
                        if (_cursor.isNull(_cursorIndexOfScopecardNumber)) {
                            _tmpScopecardNumber = null
                        } else {
                            _tmpScopecardNumber = _cursor.getString(_cursorIndexOfScopecardNumber)
                        }
                        val _tmpBoxNumber: String?
                        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
                            _tmpBoxNumber = null
                        } else {
                            _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber)
                        }
                        val _tmpSubType: ItemSubTypeEntity?
                        _tmpSubType = subTypeFromString(_cursor.getString(_cursorIndexOfSubType))
                        val _tmpHouseholdId: String?
                        if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                            _tmpHouseholdId = null
                        } else {
                            _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId)
                        }
                        val _tmpLastActionDate: String?
                        if (_cursor.isNull(_cursorIndexOfLastActionDate)) {
                            _tmpLastActionDate = null
                        } else {
                            _tmpLastActionDate = _cursor.getString(_cursorIndexOfLastActionDate)
                        }
                        val _tmpPhase: ItemPhaseEntity?
                        _tmpPhase = phaseFromString(_cursor.getString(_cursorIndexOfPhase))
                        // Every one of the nine columns must be non-null. A NULL in any of them
                        // makes its `!!` throw NullPointerException, so one such row fails the
                        // whole call rather than being skipped.
                        _item = ItemEntity(_tmpItemId!!, _tmpBoxTab!!, _tmpBarcode!!, _tmpScopecardNumber!!,
                            _tmpBoxNumber!!, _tmpSubType!!, _tmpHouseholdId!!, _tmpLastActionDate!!,
                            _tmpPhase!!)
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

    /**
     * Returns at most one entity, or null when no row matches.
     */
    public override suspend fun getActiveItem(householdId: String?): ItemEntity? {
        // The phase is compared with the literal 'ACTIVE', the text phaseToString writes for
        // ItemPhaseEntity.ACTIVE. With LIMIT 1 and no ORDER BY, if several rows match, SQL does
        // not define which one is returned.
        val _sql: String =
            "SELECT * FROM item WHERE householdId = ? AND phase = 'ACTIVE' LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1).apply {
            var _argIndex: Int = 1
            // A null householdId binds NULL, and `householdId = NULL` is never true in SQL, so the
            // method then returns null.
            if (householdId == null) {
                bindNull(_argIndex)
            } else {
                bindString(_argIndex, householdId)
            }
        }
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<ItemEntity?> {
            override fun call(): ItemEntity? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
                    val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
                    val _cursorIndexOfScopecardNumber: Int =
                        getColumnIndexOrThrow(_cursor, "scopecardNumber")
                    val _cursorIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
                    val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
                    val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
                    val _cursorIndexOfLastActionDate: Int =
                        getColumnIndexOrThrow(_cursor, "lastActionDate")
                    val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
                    val _result: ItemEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpItemId: String?
                        if (_cursor.isNull(_cursorIndexOfItemId)) {
                            _tmpItemId = null
                        } else {
                            _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                        }
                        val _tmpBoxTab: BoxTabEntity?
                        _tmpBoxTab = boxTabFromString(_cursor.getString(_cursorIndexOfBoxTab))
                        val _tmpBarcode: String?
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null
                        } else {
                            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
                        }
                        val _tmpScopecardNumber: String?
                        if (_cursor.isNull(_cursorIndexOfScopecardNumber)) {
                            _tmpScopecardNumber = null
                        } else {
                            _tmpScopecardNumber = _cursor.getString(_cursorIndexOfScopecardNumber)
                        }
                        val _tmpBoxNumber: String?
                        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
                            _tmpBoxNumber = null
                        } else {
                            _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber)
                        }
                        val _tmpSubType: ItemSubTypeEntity?
                        _tmpSubType = subTypeFromString(_cursor.getString(_cursorIndexOfSubType))
                        val _tmpHouseholdId: String?
                        if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                            _tmpHouseholdId = null
                        } else {
                            _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId)
                        }
                        val _tmpLastActionDate: String?
                        if (_cursor.isNull(_cursorIndexOfLastActionDate)) {
                            _tmpLastActionDate = null
                        } else {
                            _tmpLastActionDate = _cursor.getString(_cursorIndexOfLastActionDate)
                        }
                        val _tmpPhase: ItemPhaseEntity?
                        _tmpPhase = phaseFromString(_cursor.getString(_cursorIndexOfPhase))
                        // As in the list reads, any NULL column in the matched row throws instead
                        // of producing an entity.
                        _result = ItemEntity(_tmpItemId!!, _tmpBoxTab!!, _tmpBarcode!!, _tmpScopecardNumber!!,
                            _tmpBoxNumber!!, _tmpSubType!!, _tmpHouseholdId!!, _tmpLastActionDate!!,
                            _tmpPhase!!)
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
     * Returns every item with the given tab and box number. The whole list is loaded at once, in
     * no set order.
     */
    public override suspend fun getItemsByBox(
        boxTab: BoxTabEntity,
        boxNumber: String?,
    ): List<ItemEntity> {
        // Both conditions use plain equality, so boxNumber must match exactly, including letter
        // case.
        val _sql: String = "SELECT * FROM item WHERE boxTab = ? AND boxNumber = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2).apply {
            var _argIndex: Int = 1
            bindString(_argIndex, boxTabToString(boxTab))
            _argIndex = 2
            // A null boxNumber binds NULL, which no row equals, so the result is an empty list.
            if (boxNumber == null) {
                bindNull(_argIndex)
            } else {
                bindString(_argIndex, boxNumber)
            }
        }
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<ItemEntity>> {
            override fun call(): List<ItemEntity> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
                    val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
                    val _cursorIndexOfScopecardNumber: Int =
                        getColumnIndexOrThrow(_cursor, "scopecardNumber")
                    val _cursorIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
                    val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
                    val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
                    val _cursorIndexOfLastActionDate: Int =
                        getColumnIndexOrThrow(_cursor, "lastActionDate")
                    val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
                    val _result: MutableList<ItemEntity> = ArrayList<ItemEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ItemEntity
                        val _tmpItemId: String?
                        if (_cursor.isNull(_cursorIndexOfItemId)) {
                            _tmpItemId = null
                        } else {
                            _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                        }
                        val _tmpBoxTab: BoxTabEntity?
                        _tmpBoxTab = boxTabFromString(_cursor.getString(_cursorIndexOfBoxTab))
                        val _tmpBarcode: String?
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null
                        } else {
                            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
                        }
                        val _tmpScopecardNumber: String?
                        if (_cursor.isNull(_cursorIndexOfScopecardNumber)) {
                            _tmpScopecardNumber = null
                        } else {
                            _tmpScopecardNumber = _cursor.getString(_cursorIndexOfScopecardNumber)
                        }
                        val _tmpBoxNumber: String?
                        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
                            _tmpBoxNumber = null
                        } else {
                            _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber)
                        }
                        val _tmpSubType: ItemSubTypeEntity?
                        _tmpSubType = subTypeFromString(_cursor.getString(_cursorIndexOfSubType))
                        val _tmpHouseholdId: String?
                        if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                            _tmpHouseholdId = null
                        } else {
                            _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId)
                        }
                        val _tmpLastActionDate: String?
                        if (_cursor.isNull(_cursorIndexOfLastActionDate)) {
                            _tmpLastActionDate = null
                        } else {
                            _tmpLastActionDate = _cursor.getString(_cursorIndexOfLastActionDate)
                        }
                        val _tmpPhase: ItemPhaseEntity?
                        _tmpPhase = phaseFromString(_cursor.getString(_cursorIndexOfPhase))
                        _item = ItemEntity(_tmpItemId!!, _tmpBoxTab!!, _tmpBarcode!!, _tmpScopecardNumber!!,
                            _tmpBoxNumber!!, _tmpSubType!!, _tmpHouseholdId!!, _tmpLastActionDate!!,
                            _tmpPhase!!)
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

    /**
     * The SQL is assembled at call time because the size of the IN list depends on boxTabs, which
     * is why a fixed query string cannot be used.
     */
    public override suspend fun getItemsExcludingBoxTabs(actionDate: String?,
            boxTabs: ArrayList<BoxTabEntity>): List<ItemEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM item WHERE boxTab NOT IN (")
        val _inputSize: Int = boxTabs.size
        // appendPlaceholders writes one `?` per element, separated by commas. For two tabs the
        // clause becomes `boxTab NOT IN (?,?)`.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND lastActionDate LIKE '%' || ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        val _sql: String = _stringBuilder.toString()
        // One placeholder per tab plus one for actionDate. For two tabs that gives 3 arguments,
        // with actionDate at index 3.
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Tabs are bound from index 1 upward in list order, converted by the same helper the
        // writes use.
        for (_item: BoxTabEntity? in boxTabs) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, boxTabToString(_item))
            }
            _argIndex++
        }
        // The date always follows the last tab placeholder: index 1 + size, for example 4 when
        // three tabs are given.
        _argIndex = 1 + _inputSize
        // Unlike getItems, a null here does not disable the filter. '%' || NULL || '%' is NULL,
        // LIKE NULL is never true, and so a null actionDate returns no rows.
        if (actionDate == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, actionDate)
        }
        // Runs outside a transaction with cancellation support. The cursor and the statement are
        // released in finally, as in the other list reads.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<ItemEntity>> {
            override fun call(): List<ItemEntity> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfBoxTab: Int = getColumnIndexOrThrow(_cursor, "boxTab")
                    val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
                    val _cursorIndexOfScopecardNumber: Int =
                        getColumnIndexOrThrow(_cursor, "scopecardNumber")
                    val _cursorIndexOfBoxNumber: Int = getColumnIndexOrThrow(_cursor, "boxNumber")
                    val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
                    val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
                    val _cursorIndexOfLastActionDate: Int =
                        getColumnIndexOrThrow(_cursor, "lastActionDate")
                    val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
                    val _result: MutableList<ItemEntity> = ArrayList<ItemEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ItemEntity
                        val _tmpItemId: String?
                        if (_cursor.isNull(_cursorIndexOfItemId)) {
                            _tmpItemId = null
                        } else {
                            _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                        }
                        val _tmpBoxTab: BoxTabEntity?
                        _tmpBoxTab = boxTabFromString(_cursor.getString(_cursorIndexOfBoxTab))
                        val _tmpBarcode: String?
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null
                        } else {
                            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
                        }
                        val _tmpScopecardNumber: String?
                        if (_cursor.isNull(_cursorIndexOfScopecardNumber)) {
                            _tmpScopecardNumber = null
                        } else {
                            _tmpScopecardNumber = _cursor.getString(_cursorIndexOfScopecardNumber)
                        }
                        val _tmpBoxNumber: String?
                        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
                            _tmpBoxNumber = null
                        } else {
                            _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber)
                        }
                        val _tmpSubType: ItemSubTypeEntity?
                        _tmpSubType = subTypeFromString(_cursor.getString(_cursorIndexOfSubType))
                        val _tmpHouseholdId: String?
                        if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                            _tmpHouseholdId = null
                        } else {
                            _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId)
                        }
                        val _tmpLastActionDate: String?
                        if (_cursor.isNull(_cursorIndexOfLastActionDate)) {
                            _tmpLastActionDate = null
                        } else {
                            _tmpLastActionDate = _cursor.getString(_cursorIndexOfLastActionDate)
                        }
                        val _tmpPhase: ItemPhaseEntity?
                        _tmpPhase = phaseFromString(_cursor.getString(_cursorIndexOfPhase))
                        _item_1 = ItemEntity(_tmpItemId!!, _tmpBoxTab!!, _tmpBarcode!!, _tmpScopecardNumber!!,
                            _tmpBoxNumber!!, _tmpSubType!!, _tmpHouseholdId!!, _tmpLastActionDate!!,
                            _tmpPhase!!)
                        _result.add(_item_1)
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
     * Builds a grouped query and hands it to ItemWithCountPagingSource without running or
     * releasing it.
     */
    public override fun observeBoxSummaries(boxTab: BoxTabEntity): ItemWithCountPagingSource {
        // Produces one row per boxNumber, where itemsCount is the number of rows in that group.
        // With `SELECT *` and GROUP BY, SQLite fills the other columns from one row of the group,
        // and the query does not fix which row. Groups are ordered by date, newest first, then by
        // boxNumber descending.
        val _sql: String =
            "SELECT *, count(*) as 'itemsCount' FROM item WHERE boxTab = ? GROUP BY boxNumber ORDER BY DATE(lastActionDate) DESC, boxNumber DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1).apply {
            // Only one argument is bound: the tab name that the write converter produces.
            bindString(1, boxTabToString(boxTab))
        }
        // The statement stays acquired here. Ownership passes to the paging source along with the
        // table name "item".
        return ItemWithCountPagingSource(this, _statement, __db, "item")
    }

    /**
     * Turns a tab into the exact text stored in the boxTab column. boxTabFromString must accept
     * the same strings, or rows written here could no longer be read back.
     */
    private fun boxTabToString(_value: BoxTabEntity): String = when (_value) {
        BoxTabEntity.FOR_DISTRIBUTION -> "FOR_DISTRIBUTION"
        BoxTabEntity.DISTRIBUTED -> "DISTRIBUTED"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
    }

    /**
     * Stores each subtype by its constant name. Adding a constant without a branch here makes
     * writes throw, and without one in subTypeFromString makes reads throw.
     */
    private fun subTypeToString(_value: ItemSubTypeEntity): String = when (_value) {
        ItemSubTypeEntity.CARD -> "CARD"
        ItemSubTypeEntity.SCOPECARD -> "SCOPECARD"
        ItemSubTypeEntity.SCOPECARD_LIGHT -> "SCOPECARD_LIGHT"
        ItemSubTypeEntity.BANK_CARD -> "BANK_CARD"
        ItemSubTypeEntity.PIN -> "PIN"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
    }

    /**
     * The text produced for ACTIVE must stay "ACTIVE", because getActiveItem compares the column
     * with that literal directly in SQL.
     */
    private fun phaseToString(_value: ItemPhaseEntity): String = when (_value) {
        ItemPhaseEntity.ACTIVE -> "ACTIVE"
        ItemPhaseEntity.REPLACED -> "REPLACED"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
    }

    /**
     * Inverse of boxTabToString. A null stays null, and the match on the string is exact and
     * case-sensitive, so "distributed" throws IllegalArgumentException.
     */
    fun boxTabFromString(_value: String?): BoxTabEntity? = when (_value) {
        null -> null
        "FOR_DISTRIBUTION" -> BoxTabEntity.FOR_DISTRIBUTION
        "DISTRIBUTED" -> BoxTabEntity.DISTRIBUTED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Accepts exactly the five names that subTypeToString writes. A null returns null, which the
     * entity reads then reject with `!!`.
     */
    fun subTypeFromString(_value: String?): ItemSubTypeEntity? = when (_value) {
        null -> null
        "CARD" -> ItemSubTypeEntity.CARD
        "SCOPECARD" -> ItemSubTypeEntity.SCOPECARD
        "SCOPECARD_LIGHT" -> ItemSubTypeEntity.SCOPECARD_LIGHT
        "BANK_CARD" -> ItemSubTypeEntity.BANK_CARD
        "PIN" -> ItemSubTypeEntity.PIN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps "ACTIVE" and "REPLACED" back to their constants, returns null for null, and throws for
     * any other text, including names in a different letter case.
     */
    fun phaseFromString(_value: String?): ItemPhaseEntity? = when (_value) {
        null -> null
        "ACTIVE" -> ItemPhaseEntity.ACTIVE
        "REPLACED" -> ItemPhaseEntity.REPLACED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
}
