/*
 * Stores and reads beneficiaries, households and the links between them in a Room database. Writes
 * go through insertion and update adapters and shared delete statements; reads map cursor rows
 * back into entities and attach the linked records on the other side of the many-to-many relation.
 * Each suspend method wraps its work in a Callable that CoroutinesRoom.execute runs with the
 * transaction flag set, and each callable written out here opens, marks and ends its own
 * transaction. Relation reads pass twice over one cursor: first they gather parent keys into an
 * ArrayMap of empty lists, then a fill method loads every linked row in one IN query, then the
 * results are built around those same lists. One Converters instance is shared by the write
 * binders and the read paths for the personal document column.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.data.entity.BeneficiaryEntity
import app.data.entity.BeneficiaryHouseholdMembershipCrossRef
import app.data.entity.BeneficiaryWithHouseholds
import app.data.entity.HouseholdMembershipEntity
import app.data.entity.HouseholdWithBeneficiaries
import pl.velvenix.database.dao.DaoDelegateFunction
import java.util.concurrent.Callable
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import pl.velvenix.wfppit.data.db.Converters
import pl.velvenix.wfppit.domain.model.PersonalDocument

/**
 * Gets the RoomDatabase once, and init builds every adapter and shared statement from it, so all
 * later statements and transactions run against that one database.
 */
public class BeneficiaryDaoImpl(
    __db: RoomDatabase,
) : BeneficiaryDao {
    /**
     * Assigned first in init, before any adapter is built from it; every compile, query and
     * transaction call in this class goes through this field.
     */
    public val __db: RoomDatabase

    /**
     * Serves both binders, which turn the personal document list into the text bound at position
     * 10, and both read paths, which turn that text back into a list.
     */
    public val __converters: Converters = Converters()

    /**
     * Binds all twelve beneficiary columns for an INSERT OR REPLACE, so a row whose key conflicts
     * with an existing one is removed and the new row written in its place.
     */
    public val __insertAdapterOfBeneficiaryEntity: EntityInsertionAdapter<BeneficiaryEntity>

    public val __insertAdapterOfHouseholdMembershipEntity: HouseholdMembershipInsertionAdapter

    /**
     * Writes the beneficiary-household link rows that both fill methods below join through.
     */
    public val __insertAdapterOfBeneficiaryHouseholdMembershipCrossRef:
            BeneficiaryHouseholdCrossRefInsertionAdapter

    public val __deleteAdapterOfBeneficiaryEntity: BeneficiaryDeletionAdapter

    public val __deleteAdapterOfHouseholdMembershipEntity: HouseholdMembershipDeletionAdapter

    /**
     * Its statement has 13 placeholders because the id is bound twice: once as a SET value and
     * once as the WHERE key.
     */
    public val __updateAdapterOfBeneficiaryEntity: EntityDeletionOrUpdateAdapter<BeneficiaryEntity>

    /**
     * Compiled once and handed out by acquire; each use below gives it back with release in a
     * finally block.
     */
    public val __preparedStmtOfDeleteAllBeneficiaries: DeleteAllBeneficiariesStatement

    public val __preparedStmtOfDeleteAllHouseholdMemberships: DeleteAllHouseholdMembershipsStatement

    init {
        this.__db = __db
        // Bind positions 1 to 12 follow the INSERT column list in order; changing the order on one
        // side and not the other would write values into the wrong columns.
        this.__insertAdapterOfBeneficiaryEntity = object : EntityInsertionAdapter<BeneficiaryEntity>(__db) {
            public override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `beneficiary` (`id`,`name`,`firstName`,`lastName`,`birthDate`,`phoneNumber`,`gender`,`idType`,`idNumber`,`personalDocuments`,`lastDistributionDate`,`isMainBeneficiary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
                // Each nullable text field binds NULL when absent, so the column gets SQL NULL and
                // not a text value.
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpLastName)
                }
                val _tmpBirthDate: String? = entity.birthDate
                if (_tmpBirthDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpBirthDate)
                }
                val _tmpPhoneNumber: String? = entity.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpPhoneNumber)
                }
                val _tmpGender: String? = entity.gender
                if (_tmpGender == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpGender)
                }
                val _tmpIdType: String? = entity.idType
                if (_tmpIdType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpIdType)
                }
                val _tmpIdNumber: String? = entity.idNumber
                if (_tmpIdNumber == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpIdNumber)
                }
                // This column has no null branch: the converter returns a non-null String, which
                // is always bound as text.
                val _tmp: String = __converters.fromPersonalDocuments(entity.personalDocuments)
                statement.bindString(10, _tmp)
                val _tmpLastDistributionDate: String? = entity.lastDistributionDate
                if (_tmpLastDistributionDate == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpLastDistributionDate)
                }
                // SQLite has no boolean type, so the flag is stored as the integer 1 or 0.
                val _tmp_1: Int = if (entity.isMainBeneficiary) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
            }
        }
        this.__insertAdapterOfHouseholdMembershipEntity = HouseholdMembershipInsertionAdapter(__db, 1)
        this.__insertAdapterOfBeneficiaryHouseholdMembershipCrossRef =
                BeneficiaryHouseholdCrossRefInsertionAdapter(__db, 1)
        this.__deleteAdapterOfBeneficiaryEntity = BeneficiaryDeletionAdapter(__db, 0)
        this.__deleteAdapterOfHouseholdMembershipEntity = HouseholdMembershipDeletionAdapter(__db, 0)
        // OR ABORT: a constraint violation during the update stops the statement with an error and
        // does not replace any row.
        this.__updateAdapterOfBeneficiaryEntity = object : EntityDeletionOrUpdateAdapter<BeneficiaryEntity>(__db) {
            public override fun createQuery(): String =
                    "UPDATE OR ABORT `beneficiary` SET `id` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`birthDate` = ?,`phoneNumber` = ?,`gender` = ?,`idType` = ?,`idNumber` = ?,`personalDocuments` = ?,`lastDistributionDate` = ?,`isMainBeneficiary` = ? WHERE `id` = ?"

            // Positions 1 to 12 repeat the insert binding; position 13 binds the id again for the
            // WHERE clause, so the updated row is the one whose id equals the entity's id and the
            // SET leaves that id as it was.
            public override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpLastName)
                }
                val _tmpBirthDate: String? = entity.birthDate
                if (_tmpBirthDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpBirthDate)
                }
                val _tmpPhoneNumber: String? = entity.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpPhoneNumber)
                }
                val _tmpGender: String? = entity.gender
                if (_tmpGender == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpGender)
                }
                val _tmpIdType: String? = entity.idType
                if (_tmpIdType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpIdType)
                }
                val _tmpIdNumber: String? = entity.idNumber
                if (_tmpIdNumber == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpIdNumber)
                }
                val _tmp: String = __converters.fromPersonalDocuments(entity.personalDocuments)
                statement.bindString(10, _tmp)
                val _tmpLastDistributionDate: String? = entity.lastDistributionDate
                if (_tmpLastDistributionDate == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpLastDistributionDate)
                }
                val _tmp_1: Int = if (entity.isMainBeneficiary) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
                val _tmpId_1: String? = entity.id
                if (_tmpId_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmpId_1)
                }
            }
        }
        // Both shared statements are built last, from the same database as the adapters.
        this.__preparedStmtOfDeleteAllBeneficiaries = DeleteAllBeneficiariesStatement(__db)
        this.__preparedStmtOfDeleteAllHouseholdMemberships = DeleteAllHouseholdMembershipsStatement(__db)
    }

    // The database under the name the Java callables of this DAO read.
    @JvmField
    public val db: RoomDatabase = __db

    /**
     * Loads every beneficiary together with its linked households through getAllHouseholds and
     * keeps only the beneficiary part. The relation query therefore still runs, and the order is
     * that call's cursor order.
     */
    public override suspend fun getAllBeneficiaries(): List<BeneficiaryEntity> =
        getAllHouseholds().map { it.beneficiary }

    /**
     * Builds a new DELETE for this call, compiles it, binds the ids and executes it inside a
     * transaction; the statement is compiled on each call and is not shared.
     */
    public override suspend fun deleteByIds(ids: Set<String>): Unit {
        val _cb: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                // One bound placeholder per id.
                val _stringBuilder: StringBuilder = StringBuilder().append("DELETE FROM beneficiary WHERE id IN (")
                // appendPlaceholders writes ids.size question marks joined by commas; with three
                // ids the SQL becomes DELETE FROM beneficiary WHERE id IN (?,?,?).
                appendPlaceholders(_stringBuilder, ids.size)
                _stringBuilder.append(")")
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
                var _argIndex: Int = 1
                // Bind indexes start at 1 and follow the set's iteration order, so with ids
                // {"a","b"}, "a" goes to 1 and "b" to 2. Binding happens before beginTransaction,
                // so only the execution runs inside the transaction.
                for (_item: String in ids) {
                    _stmt.bindString(_argIndex, _item)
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
        }
        // With the flag true, CoroutinesRoom runs the callable on the database's transaction
        // dispatcher; the transaction itself is the one that call() opens.
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Clears the beneficiary table with the shared statement. release sits in the same finally as
     * endTransaction, so the statement goes back even when execution throws.
     */
    public override suspend fun deleteAllBeneficiaries(): Unit {
        val _cb: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllBeneficiaries.acquire()
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteAllBeneficiaries.release(_stmt)
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Empties household_membership with its shared statement, in the same order of acquire,
     * transaction and release as deleteAllBeneficiaries.
     */
    public override suspend fun deleteAllHouseholds(): Unit {
        val _cb: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllHouseholdMemberships.acquire()
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteAllHouseholdMemberships.release(_stmt)
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not reach the
     * callable, and hands it to InsertListCallable together with this DAO.
     */
    public override suspend fun insertBeneficiaries(entities: List<BeneficiaryEntity>): Unit =
        CoroutinesRoom.execute(__db, true, InsertListCallable(this, ArrayList(entities)))

    /**
     * Same copy-and-dispatch pattern, with EntityListCallable, which processEntityList also uses.
     */
    public override suspend fun insertHouseholdMemberships(entities: List<HouseholdMembershipEntity>): Unit {
        val _cb: Callable<Unit> = EntityListCallable(this, ArrayList(entities))
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Inserts one link row through the cross-ref adapter inside its own transaction; if the row
     * conflicts with an existing key, the existing row is replaced.
     */
    public override suspend fun insertBeneficiaryHousehold(crossRef: BeneficiaryHouseholdMembershipCrossRef): Unit {
        val _cb: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertAdapterOfBeneficiaryHouseholdMembershipCrossRef.insert(crossRef)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Inserts the whole list in one transaction. If any insert throws, endTransaction runs without
     * setTransactionSuccessful and none of the rows are kept.
     */
    public override suspend fun insertBeneficiaryHouseholds(crossRefs: List<BeneficiaryHouseholdMembershipCrossRef>): Unit {
        val _cb: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertAdapterOfBeneficiaryHouseholdMembershipCrossRef.insert(crossRefs)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Returns every household row whose householdName ends in the given text, compared without
     * regard to case, each with its linked beneficiaries.
     */
    public override suspend fun getHouseholdsByBeneficiaryId(householdName: String):
            List<HouseholdWithBeneficiaries> {
        // substr(householdName, -3) takes the last three characters: a stored name "HH-x7Q" gives
        // "x7Q", which matches the argument "X7q" under NOCASE. NOCASE folds only ASCII letters.
        val _sql: String =
            "SELECT * FROM household_membership WHERE substr(householdName, -3) = ? COLLATE NOCASE"
        // Taken from Room's query pool with one argument slot and released in the callable's
        // finally, so each call to this method uses its statement in one call() only.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (householdName == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, householdName)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        val _cb: Callable<List<HouseholdWithBeneficiaries>> = object :
                Callable<List<HouseholdWithBeneficiaries>> {
            public override fun call(): List<HouseholdWithBeneficiaries> {
                // The read runs inside a transaction so the household rows and the beneficiaries
                // that fillBeneficiariesByHousehold loads reflect the same database state.
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true)
                    try {
                        val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
                        val _cursorIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
                        // Collect the keys first so related beneficiaries load in one query
                        val _collectionBeneficiaries: ArrayMap<String, ArrayList<BeneficiaryEntity>> =
                                ArrayMap<String, ArrayList<BeneficiaryEntity>>()
                        // First pass: one empty list per distinct householdId. A repeated id finds
                        // its list already present, so the fill query gets each key once.
                        while (_cursor.moveToNext()) {
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfHouseholdId)
                            val _tmpRelation: ArrayList<BeneficiaryEntity>? =
                                    _collectionBeneficiaries.getOrDefault(_tmpKey, null)
                            if (_tmpRelation == null) {
                                _collectionBeneficiaries.put(_tmpKey, ArrayList<BeneficiaryEntity>())
                            }
                        }
                        // Rewinds to before the first row; without this the second loop's
                        // moveToNext would find no rows and the method would return an empty list.
                        _cursor.moveToPosition(-1)
                        // Fills the lists already in the map; no new lists are made, so the second
                        // pass attaches these same filled objects.
                        fillBeneficiariesByHousehold(_collectionBeneficiaries)
                        val _result: ArrayList<HouseholdWithBeneficiaries> =
                                ArrayList<HouseholdWithBeneficiaries>(_cursor.count)
                        // Second pass builds one result per row; rows sharing a householdId get
                        // the same list object, not a copy.
                        while (_cursor.moveToNext()) {
                            val _item: HouseholdWithBeneficiaries
                            val _tmpHousehold: HouseholdMembershipEntity
                            val _tmpHouseholdId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                                _tmpHouseholdId = null
                            } else {
                                _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId)
                            }
                            val _tmpHouseholdName: String?
                            if (_cursor.isNull(_cursorIndexOfHouseholdName)) {
                                _tmpHouseholdName = null
                            } else {
                                _tmpHouseholdName = _cursor.getString(_cursorIndexOfHouseholdName)
                            }
                            // Both values go through !!, so a row with a NULL householdId or
                            // householdName throws NullPointerException and the whole call fails.
                            _tmpHousehold = HouseholdMembershipEntity(_tmpHouseholdId!!, _tmpHouseholdName!!)
                            val _tmpBeneficiariesCollection: ArrayList<BeneficiaryEntity>? =
                                    _collectionBeneficiaries.getOrDefault(_cursor.getString(_cursorIndexOfHouseholdId),
                                            null)
                            val _tmpBeneficiaries: ArrayList<BeneficiaryEntity>
                            if (_tmpBeneficiariesCollection != null) {
                                _tmpBeneficiaries = _tmpBeneficiariesCollection
                            } else {
                                _tmpBeneficiaries = ArrayList<BeneficiaryEntity>()
                            }
                            _item = HouseholdWithBeneficiaries(_tmpHousehold, _tmpBeneficiaries)
                            _result.add(_item)
                        }
                        // Marked successful only once every row has been built; if mapping throws,
                        // endTransaction runs without this flag and the read transaction is rolled
                        // back.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // Cursor close and query release run in the inner finally, before the
                        // outer finally ends the transaction.
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, _cb)
    }

    /**
     * Reads every beneficiary row and attaches the households linked to it through the cross-ref
     * table; the result has one entry per beneficiary row, in cursor order.
     */
    public override suspend fun getAllHouseholds(): List<BeneficiaryWithHouseholds> {
        val _sql: String = "SELECT * FROM beneficiary"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        val _cb: Callable<List<BeneficiaryWithHouseholds>> = object :
                Callable<List<BeneficiaryWithHouseholds>> {
            public override fun call(): List<BeneficiaryWithHouseholds> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true)
                    try {
                        // All column indexes are looked up by name once, before any row is read; a
                        // missing column throws at this point, not in the middle of a row.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
                        val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
                        val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
                        val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phoneNumber")
                        val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "gender")
                        val _cursorIndexOfIdType: Int = getColumnIndexOrThrow(_cursor, "idType")
                        val _cursorIndexOfIdNumber: Int = getColumnIndexOrThrow(_cursor, "idNumber")
                        val _cursorIndexOfPersonalDocuments: Int = getColumnIndexOrThrow(_cursor, "personalDocuments")
                        val _cursorIndexOfLastDistributionDate: Int = getColumnIndexOrThrow(_cursor, "lastDistributionDate")
                        val _cursorIndexOfMainBeneficiary: Int = getColumnIndexOrThrow(_cursor,
                                "isMainBeneficiary")
                        // Collect the keys first so related households load in one query
                        val _collectionHouseholds: ArrayMap<String, ArrayList<HouseholdMembershipEntity>> =
                                ArrayMap<String, ArrayList<HouseholdMembershipEntity>>()
                        // First pass keys the map by beneficiary id, one empty list per distinct
                        // id.
                        while (_cursor.moveToNext()) {
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                            val _tmpRelation: ArrayList<HouseholdMembershipEntity>? =
                                    _collectionHouseholds.getOrDefault(_tmpKey, null)
                            if (_tmpRelation == null) {
                                _collectionHouseholds.put(_tmpKey, ArrayList<HouseholdMembershipEntity>())
                            }
                        }
                        // Rewinds so the building loop starts again at the first row.
                        _cursor.moveToPosition(-1)
                        // Loads linked households for all collected ids with one query (or one per
                        // chunk of 999), filling the map's lists in place.
                        fillHouseholdsByBeneficiary(_collectionHouseholds)
                        val _result: ArrayList<BeneficiaryWithHouseholds> =
                                ArrayList<BeneficiaryWithHouseholds>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: BeneficiaryWithHouseholds
                            val _tmpBeneficiary: BeneficiaryEntity
                            val _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            val _tmpName: String?
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName)
                            }
                            val _tmpFirstName: String?
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                            }
                            val _tmpLastName: String?
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                            }
                            val _tmpBirthDate: String?
                            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                                _tmpBirthDate = null
                            } else {
                                _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate)
                            }
                            val _tmpPhoneNumber: String?
                            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                _tmpPhoneNumber = null
                            } else {
                                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
                            }
                            val _tmpGender: String?
                            if (_cursor.isNull(_cursorIndexOfGender)) {
                                _tmpGender = null
                            } else {
                                _tmpGender = _cursor.getString(_cursorIndexOfGender)
                            }
                            val _tmpIdType: String?
                            if (_cursor.isNull(_cursorIndexOfIdType)) {
                                _tmpIdType = null
                            } else {
                                _tmpIdType = _cursor.getString(_cursorIndexOfIdType)
                            }
                            val _tmpIdNumber: String?
                            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
                                _tmpIdNumber = null
                            } else {
                                _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber)
                            }
                            val _tmpPersonalDocuments: String?
                            if (_cursor.isNull(_cursorIndexOfPersonalDocuments)) {
                                _tmpPersonalDocuments = null
                            } else {
                                _tmpPersonalDocuments = _cursor.getString(_cursorIndexOfPersonalDocuments)
                            }
                            // The column is NOT NULL, so the stored text always reaches the
                            // converter.
                            val _tmpPersonalDocuments_1: List<PersonalDocument> =
                                    __converters.toPersonalDocuments(_tmpPersonalDocuments!!)
                            val _tmpLastDistributionDate: String?
                            if (_cursor.isNull(_cursorIndexOfLastDistributionDate)) {
                                _tmpLastDistributionDate = null
                            } else {
                                _tmpLastDistributionDate = _cursor.getString(_cursorIndexOfLastDistributionDate)
                            }
                            val _tmpMainBeneficiary: Boolean
                            val _tmp: Int
                            // Read back as an Int: 0 gives false, and any other value, such as 1
                            // or 2, gives true.
                            _tmp = _cursor.getInt(_cursorIndexOfMainBeneficiary)
                            _tmpMainBeneficiary = _tmp != 0
                            // Only the id goes through !!, so a NULL id throws; every other text
                            // field may stay null.
                            _tmpBeneficiary = BeneficiaryEntity(_tmpId!!, _tmpName, _tmpFirstName, _tmpLastName,
                                    _tmpBirthDate, _tmpPhoneNumber, _tmpGender, _tmpIdType, _tmpIdNumber,
                                    _tmpPersonalDocuments_1, _tmpLastDistributionDate, _tmpMainBeneficiary)
                            // Looks up the list by the same id read again from the cursor; the
                            // first pass put every id in the map, so the empty-list branch is
                            // taken only when no list is found.
                            val _tmpHouseholdsCollection: ArrayList<HouseholdMembershipEntity>? =
                                    _collectionHouseholds.getOrDefault(_cursor.getString(_cursorIndexOfId), null)
                            val _tmpHouseholds: ArrayList<HouseholdMembershipEntity>
                            if (_tmpHouseholdsCollection != null) {
                                _tmpHouseholds = _tmpHouseholdsCollection
                            } else {
                                _tmpHouseholds = ArrayList<HouseholdMembershipEntity>()
                            }
                            _item = BeneficiaryWithHouseholds(_tmpBeneficiary, _tmpHouseholds)
                            _result.add(_item)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, _cb)
    }

    /**
     * Looks up one household_membership row by householdId, compared without regard to case, and
     * returns it with its linked beneficiaries, or null when no row matches.
     */
    public override suspend fun getBeneficiaryById(householdId: String):
            HouseholdWithBeneficiaries? {
        val _sql: String =
            "SELECT * FROM household_membership WHERE householdId = ? COLLATE NOCASE LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (householdId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, householdId)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        val _cb: Callable<HouseholdWithBeneficiaries?> = object :
                Callable<HouseholdWithBeneficiaries?> {
            public override fun call(): HouseholdWithBeneficiaries? {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true)
                    try {
                        val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
                        val _cursorIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
                        val _collectionBeneficiaries: ArrayMap<String, ArrayList<BeneficiaryEntity>> =
                                ArrayMap<String, ArrayList<BeneficiaryEntity>>()
                        // With LIMIT 1 this first pass collects at most one key.
                        while (_cursor.moveToNext()) {
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfHouseholdId)
                            val _tmpRelation: ArrayList<BeneficiaryEntity>? =
                                    _collectionBeneficiaries.getOrDefault(_tmpKey, null)
                            if (_tmpRelation == null) {
                                _collectionBeneficiaries.put(_tmpKey, ArrayList<BeneficiaryEntity>())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        fillBeneficiariesByHousehold(_collectionBeneficiaries)
                        val _result: HouseholdWithBeneficiaries?
                        if (_cursor.moveToFirst()) {
                            val _tmpHousehold: HouseholdMembershipEntity
                            val _tmpHouseholdId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                                _tmpHouseholdId = null
                            } else {
                                _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId)
                            }
                            val _tmpHouseholdName: String?
                            if (_cursor.isNull(_cursorIndexOfHouseholdName)) {
                                _tmpHouseholdName = null
                            } else {
                                _tmpHouseholdName = _cursor.getString(_cursorIndexOfHouseholdName)
                            }
                            _tmpHousehold = HouseholdMembershipEntity(_tmpHouseholdId!!, _tmpHouseholdName!!)
                            val _tmpBeneficiariesCollection: ArrayList<BeneficiaryEntity>? =
                                    _collectionBeneficiaries.getOrDefault(_cursor.getString(_cursorIndexOfHouseholdId),
                                            null)
                            val _tmpBeneficiaries: ArrayList<BeneficiaryEntity>
                            if (_tmpBeneficiariesCollection != null) {
                                _tmpBeneficiaries = _tmpBeneficiariesCollection
                            } else {
                                _tmpBeneficiaries = ArrayList<BeneficiaryEntity>()
                            }
                            _result = HouseholdWithBeneficiaries(_tmpHousehold, _tmpBeneficiaries)
                        } else {
                            _result = null
                        }
                        // Marked successful for a null result as well, since finding no row does
                        // not throw.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, _cb)
    }

    /**
     * Returns every household whose whole householdName equals the argument, ignoring ASCII case,
     * so "North" matches both "north" and "NORTH", each with its linked beneficiaries.
     */
    public override suspend fun getMembershipsByBeneficiaryId(householdName: String):
            List<HouseholdWithBeneficiaries> {
        val _sql: String =
            "SELECT * FROM household_membership WHERE householdName = ? COLLATE NOCASE"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (householdName == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, householdName)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        val _cb: Callable<List<HouseholdWithBeneficiaries>> = object :
                Callable<List<HouseholdWithBeneficiaries>> {
            public override fun call(): List<HouseholdWithBeneficiaries> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true)
                    try {
                        val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
                        val _cursorIndexOfHouseholdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
                        val _collectionBeneficiaries: ArrayMap<String, ArrayList<BeneficiaryEntity>> =
                                ArrayMap<String, ArrayList<BeneficiaryEntity>>()
                        while (_cursor.moveToNext()) {
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfHouseholdId)
                            val _tmpRelation: ArrayList<BeneficiaryEntity>? =
                                    _collectionBeneficiaries.getOrDefault(_tmpKey, null)
                            if (_tmpRelation == null) {
                                _collectionBeneficiaries.put(_tmpKey, ArrayList<BeneficiaryEntity>())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        fillBeneficiariesByHousehold(_collectionBeneficiaries)
                        val _result: ArrayList<HouseholdWithBeneficiaries> =
                                ArrayList<HouseholdWithBeneficiaries>(_cursor.count)
                        // Each matching row becomes one result; two rows with the same householdId
                        // share one beneficiary list.
                        while (_cursor.moveToNext()) {
                            val _item: HouseholdWithBeneficiaries
                            val _tmpHousehold: HouseholdMembershipEntity
                            val _tmpHouseholdId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                                _tmpHouseholdId = null
                            } else {
                                _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId)
                            }
                            val _tmpHouseholdName: String?
                            if (_cursor.isNull(_cursorIndexOfHouseholdName)) {
                                _tmpHouseholdName = null
                            } else {
                                _tmpHouseholdName = _cursor.getString(_cursorIndexOfHouseholdName)
                            }
                            _tmpHousehold = HouseholdMembershipEntity(_tmpHouseholdId!!, _tmpHouseholdName!!)
                            val _tmpBeneficiariesCollection: ArrayList<BeneficiaryEntity>? =
                                    _collectionBeneficiaries.getOrDefault(_cursor.getString(_cursorIndexOfHouseholdId),
                                            null)
                            val _tmpBeneficiaries: ArrayList<BeneficiaryEntity>
                            if (_tmpBeneficiariesCollection != null) {
                                _tmpBeneficiaries = _tmpBeneficiariesCollection
                            } else {
                                _tmpBeneficiaries = ArrayList<BeneficiaryEntity>()
                            }
                            _item = HouseholdWithBeneficiaries(_tmpHousehold, _tmpBeneficiaries)
                            _result.add(_item)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, _cb)
    }

    /**
     * Writes one beneficiary through the INSERT OR REPLACE adapter inside its own transaction; a
     * conflicting row is replaced.
     */
    public override suspend fun insertBeneficiary(entity: BeneficiaryEntity): Unit {
        val _cb: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertAdapterOfBeneficiaryEntity.insert(entity)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Writes one household row through its insertion adapter inside its own transaction.
     */
    public override suspend fun insertHouseholdMembership(entity: HouseholdMembershipEntity): Unit {
        val _cb: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertAdapterOfHouseholdMembershipEntity.insert(entity)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Hands the entity to DeleteItemCallable together with this DAO and runs it on the transaction
     * dispatcher.
     */
    public override suspend fun updateBeneficiary(entity: BeneficiaryEntity): Unit {
        val _cb: Callable<Unit> = DeleteItemCallable(this, entity)
        return CoroutinesRoom.execute(__db, true, _cb)
    }

    /**
     * Fills each list in the map with the beneficiaries linked to that householdId through the
     * cross-ref table, working on the map's lists in place and returning nothing. The query
     * readers above call it inside their open transaction, so it sees the same state as their
     * cursor.
     */
    public fun fillBeneficiariesByHousehold(_map: ArrayMap<String, ArrayList<BeneficiaryEntity>>) {
        val __mapKeySet: Set<String> = _map.keys
        // An empty map has nothing to load, and returning here means no IN list is ever built
        // without placeholders.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are split into chunks of 999 keys and loaded recursively
        if (_map.size > 999) {
            // SQLite caps the number of bound parameters per statement, commonly at 999, hence the
            // chunk size. Each chunk map holds the same list objects as _map, so filling a chunk
            // fills the caller's lists. For example, 2500 keys give chunks of 999, 999 and 502,
            // and the last chunk is sent by the check after the loop.
            var _tmpInnerMap: ArrayMap<String, ArrayList<BeneficiaryEntity>> =
                    ArrayMap<String, ArrayList<BeneficiaryEntity>>(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                // keyAt and valueAt walk the ArrayMap by index in its storage order, so each key
                // is copied exactly once.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    fillBeneficiariesByHousehold(_tmpInnerMap)
                    _tmpInnerMap =
                            ArrayMap<String, ArrayList<BeneficiaryEntity>>(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                fillBeneficiariesByHousehold(_tmpInnerMap)
            }
            return
        }
        // Selects the twelve beneficiary columns in constructor order, then the junction's
        // householdId as a thirteenth column, for every link whose householdId is one of the keys.
        val _stringBuilder: StringBuilder = StringBuilder().append("SELECT `beneficiary`.`id` AS `id`,`beneficiary`.`name` AS `name`,`beneficiary`.`firstName` AS `firstName`,`beneficiary`.`lastName` AS `lastName`,`beneficiary`.`birthDate` AS `birthDate`,`beneficiary`.`phoneNumber` AS `phoneNumber`,`beneficiary`.`gender` AS `gender`,`beneficiary`.`idType` AS `idType`,`beneficiary`.`idNumber` AS `idNumber`,`beneficiary`.`personalDocuments` AS `personalDocuments`,`beneficiary`.`lastDistributionDate` AS `lastDistributionDate`,`beneficiary`.`isMainBeneficiary` AS `isMainBeneficiary`,_junction.`householdId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `beneficiary` ON (_junction.`beneficiaryId` = `beneficiary`.`id`) WHERE _junction.`householdId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Keys bind in key-set order at positions 1 to n, one per placeholder.
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            // Index 12 is the junction householdId, the column that follows the twelve beneficiary
            // fields at indexes 0 to 11.
            val _itemKeyIndex: Int = 12
            while (_cursor.moveToNext()) {
                var _tmpKey: String?
                _tmpKey = _cursor.getString(_itemKeyIndex)
                // A row whose key has no list in _map is skipped. A beneficiary linked to several
                // households in the map is built once per link and added as a separate object to
                // each of those lists.
                val _tmpRelation: ArrayList<BeneficiaryEntity>? = _map.getOrDefault(_tmpKey, null)
                if (_tmpRelation != null) {
                    val _item_1: BeneficiaryEntity
                    val _tmpId: String?
                    if (_cursor.isNull(0)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getString(0)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(1)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(1)
                    }
                    val _tmpFirstName: String?
                    if (_cursor.isNull(2)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _cursor.getString(2)
                    }
                    val _tmpLastName: String?
                    if (_cursor.isNull(3)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _cursor.getString(3)
                    }
                    val _tmpBirthDate: String?
                    if (_cursor.isNull(4)) {
                        _tmpBirthDate = null
                    } else {
                        _tmpBirthDate = _cursor.getString(4)
                    }
                    val _tmpPhoneNumber: String?
                    if (_cursor.isNull(5)) {
                        _tmpPhoneNumber = null
                    } else {
                        _tmpPhoneNumber = _cursor.getString(5)
                    }
                    val _tmpGender: String?
                    if (_cursor.isNull(6)) {
                        _tmpGender = null
                    } else {
                        _tmpGender = _cursor.getString(6)
                    }
                    val _tmpIdType: String?
                    if (_cursor.isNull(7)) {
                        _tmpIdType = null
                    } else {
                        _tmpIdType = _cursor.getString(7)
                    }
                    val _tmpIdNumber: String?
                    if (_cursor.isNull(8)) {
                        _tmpIdNumber = null
                    } else {
                        _tmpIdNumber = _cursor.getString(8)
                    }
                    val _tmpPersonalDocuments: String?
                    if (_cursor.isNull(9)) {
                        _tmpPersonalDocuments = null
                    } else {
                        _tmpPersonalDocuments = _cursor.getString(9)
                    }
                    // A NULL personalDocuments value throws at !! before the converter is reached.
                    val _tmpPersonalDocuments_1: List<PersonalDocument> =
                            __converters.toPersonalDocuments(_tmpPersonalDocuments!!)
                    val _tmpLastDistributionDate: String?
                    if (_cursor.isNull(10)) {
                        _tmpLastDistributionDate = null
                    } else {
                        _tmpLastDistributionDate = _cursor.getString(10)
                    }
                    val _tmpMainBeneficiary: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(11)
                    _tmpMainBeneficiary = _tmp != 0
                    // The id goes through !!, so a joined beneficiary row with a NULL id throws.
                    _item_1 = BeneficiaryEntity(_tmpId!!, _tmpName, _tmpFirstName, _tmpLastName, _tmpBirthDate,
                            _tmpPhoneNumber, _tmpGender, _tmpIdType, _tmpIdNumber, _tmpPersonalDocuments_1,
                            _tmpLastDistributionDate, _tmpMainBeneficiary)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // The cursor closes in finally, so it is closed even when building an entity throws.
            _cursor.close()
        }
    }

    /**
     * Does the same work in the other direction: fills each beneficiary id's list with the
     * household rows linked to it through the cross-ref table, in place.
     */
    public fun fillHouseholdsByBeneficiary(_map: ArrayMap<String, ArrayList<HouseholdMembershipEntity>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are split into chunks of 999 keys and loaded recursively
        if (_map.size > 999) {
            // Same chunking as in fillBeneficiariesByHousehold: chunks of up to 999 keys share the
            // caller's list objects, and a final partial chunk is sent after the loop.
            var _tmpInnerMap: ArrayMap<String, ArrayList<HouseholdMembershipEntity>> =
                    ArrayMap<String, ArrayList<HouseholdMembershipEntity>>(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    fillHouseholdsByBeneficiary(_tmpInnerMap)
                    _tmpInnerMap =
                            ArrayMap<String, ArrayList<HouseholdMembershipEntity>>(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                fillHouseholdsByBeneficiary(_tmpInnerMap)
            }
            return
        }
        // Selects householdId and householdName, then the junction's beneficiaryId, for every link
        // whose beneficiaryId is one of the keys.
        val _stringBuilder: StringBuilder = StringBuilder().append("SELECT `household_membership`.`householdId` AS `householdId`,`household_membership`.`householdName` AS `householdName`,_junction.`beneficiaryId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `household_membership` ON (_junction.`householdId` = `household_membership`.`householdId`) WHERE _junction.`beneficiaryId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            // Index 2 is the junction beneficiaryId, which follows the two household columns.
            val _itemKeyIndex: Int = 2
            while (_cursor.moveToNext()) {
                var _tmpKey: String?
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<HouseholdMembershipEntity>? = _map.getOrDefault(_tmpKey,
                        null)
                if (_tmpRelation != null) {
                    val _item_1: HouseholdMembershipEntity
                    val _tmpHouseholdId: String?
                    if (_cursor.isNull(0)) {
                        _tmpHouseholdId = null
                    } else {
                        _tmpHouseholdId = _cursor.getString(0)
                    }
                    val _tmpHouseholdName: String?
                    if (_cursor.isNull(1)) {
                        _tmpHouseholdName = null
                    } else {
                        _tmpHouseholdName = _cursor.getString(1)
                    }
                    // Both fields go through !!, so a linked household row with a NULL id or name
                    // throws.
                    _item_1 = HouseholdMembershipEntity(_tmpHouseholdId!!, _tmpHouseholdName!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Runs EntityListCallable over the given list on the transaction dispatcher. Unlike
     * insertHouseholdMemberships, this method passes the list without copying it, so the callable
     * sees the caller's list object.
     */
    public suspend fun processEntityList(entities: ArrayList<*>): Unit {
        val _cb: Callable<Unit> = EntityListCallable(this, entities)
        return CoroutinesRoom.execute(__db, true, _cb)
    }
}
