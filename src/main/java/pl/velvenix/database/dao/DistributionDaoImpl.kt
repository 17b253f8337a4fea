/*
 * Implements the distribution DAO on a Room database. Each write wraps an insertion or deletion
 * adapter in a transaction and runs it through CoroutinesRoom.execute. The read runs the
 * distribution query through a call that can be cancelled. Three insertion adapters turn
 * distribution, witness and beneficiary document entities into positional bind values, and one
 * deletion adapter matches distributions by id. The two load methods fill maps the caller
 * supplies, keyed by distribution id; they split large key sets into chunks and recurse. removeIds
 * and add run the interface's own versions inside withTransaction, so their steps commit or roll
 * back together.
 */
package pl.velvenix.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.data.entities.BeneficiaryDocumentEntity
import app.data.entities.DistributionEntity
import app.data.entities.WholeDistributionEntity
import app.data.entities.WitnessEntity
import java.util.concurrent.Callable
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

class DistributionDaoImpl(@JvmField val database: RoomDatabase) : WholeDistributionDao {
    /**
     * Writes distribution rows; insertDistribution uses it to get back the new row id.
     */
    @JvmField
    val __insertionAdapterOfDistributionEntity: DistributionInsertionAdapter = DistributionInsertionAdapter(database, 1)

    /**
     * Writes witness rows with INSERT OR ABORT, so a row that breaks a constraint makes the
     * statement throw rather than replace an existing row.
     */
    @JvmField
    val __insertionAdapterOfWitnessEntity: WitnessInsertionAdapter = WitnessInsertionAdapter(database, 1)

    /**
     * Binds a BeneficiaryDocumentEntity into the five placeholders in column order. Every null
     * field becomes SQL NULL, and operationType is stored as text.
     */
    @JvmField
    val __insertionAdapterOfBeneficiaryDocumentEntity: EntityInsertionAdapter<Any?> = object : EntityInsertionAdapter<Any?>(database) {
        override fun createQuery(): String = "INSERT OR ABORT INTO `beneficiary_document` (`id`,`idNumber`,`idType`,`operationType`,`documentDistributionId`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, item: Any?) {
            val entity = item as BeneficiaryDocumentEntity
            if (entity.id == null) {
                statement.bindNull(1)
            } else {
                // bindLong takes a Long, so the id is converted with toLong before binding.
                statement.bindLong(1, entity.id.toLong())
            }
            if (entity.idNumber == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, entity.idNumber)
            }
            if (entity.idType == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.idType)
            }
            if (entity.operationType == null) {
                statement.bindNull(4)
            } else {
                // Maps the enum to the same text that loadBeneficiaryDocuments parses back, so
                // EDIT is stored as "EDIT". Any other constant throws, and the insert fails before
                // the statement runs.
                val _tmp: String =
                    when (entity.operationType) {
                        BeneficiaryDocumentOperationTypeEntity.EDIT -> "EDIT"
                        BeneficiaryDocumentOperationTypeEntity.ADD -> "ADD"
                        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.operationType}")
                    }
                statement.bindString(4, _tmp)
            }
            if (entity.documentDistributionId == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, entity.documentDistributionId.toLong())
            }
        }
    }

    /**
     * Deletes distributions by id alone; the other fields of the passed entity play no part in the
     * match.
     */
    @JvmField
    val __deletionAdapterOfDistributionEntity: DistributionDeletionAdapter = DistributionDeletionAdapter(database, 0)

    /**
     * Runs as a write through CoroutinesRoom. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the transaction back, so an id is returned only after a
     * commit.
     */
    override suspend fun insertDistribution(distributionEntity: DistributionEntity): Long = CoroutinesRoom.execute(database, true,
            Callable<Long> {
        database.beginTransaction()
        try {
            val _result: Long = __insertionAdapterOfDistributionEntity.insertAndReturnId(distributionEntity)
            database.setTransactionSuccessful()
            return@Callable _result
        } finally {
            database.endTransaction()
        }
    })


    /**
     * Hands this DAO and the witness list to ItemsInsertCallable, which CoroutinesRoom.execute
     * runs as a write.
     */
    override suspend fun insertWitnesses(witnessList: ArrayList<WitnessEntity>) {
        CoroutinesRoom.execute(database, true, ItemsInsertCallable(this, witnessList))
    }

    /**
     * Follows the same transaction pattern as insertDistribution, but the row id is discarded. An
     * unsupported operationType or a constraint conflict throws, and the insert is rolled back.
     */
    override suspend fun insertDocument(documentEntity: BeneficiaryDocumentEntity): Unit = CoroutinesRoom.execute(database, true,
            Callable<Unit> {
        database.beginTransaction()
        try {
            __insertionAdapterOfBeneficiaryDocumentEntity.insert(documentEntity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    })


    /**
     * All entities are deleted in one transaction, so a failure part way through leaves none of
     * them removed. An entity with a null id binds NULL, and because `id` = NULL is never true in
     * SQL, that entity deletes nothing.
     */
    override suspend fun deleteDistributions(list: List<DistributionEntity>): Unit = CoroutinesRoom.execute(database, true,
            Callable<Unit> {
        database.beginTransaction()
        try {
            __deletionAdapterOfDistributionEntity.handleMultiple(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    })


    override suspend fun getAllDistributionsWithDocuments(): List<WholeDistributionEntity> {
        val _sql: String = "SELECT * FROM distribution"
        // Acquired with zero arguments because the SQL has no placeholders.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal lets cancelling the calling coroutine cancel the running query. The false
        // flag runs the read outside a transaction.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, _cancellationSignal, CompositeQueryCallable(this, _statement)) as List<WholeDistributionEntity>
    }

    /**
     * Wraps the interface's own removeIds in withTransaction so that all of its steps commit
     * together or none do.
     */
    override suspend fun removeIds(witnessDistributionIds: ArrayList<Long>): Unit = database.withTransaction {
        super.removeIds(witnessDistributionIds)
    }

    /**
     * Runs the interface's add inside one transaction and returns its Long result.
     */
    override suspend fun add(wholeDistributionEntity: WholeDistributionEntity): Long {
        return database.withTransaction {
            super.add(wholeDistributionEntity)
        }
    }

    /**
     * Hands the ids to DeleteWitnessesCallable, which runs as a write through CoroutinesRoom.
     */
    override suspend fun deleteWitnessesByIds(ids: ArrayList<Long>) {
        CoroutinesRoom.execute(database, true, DeleteWitnessesCallable(this, ids))
    }

    /**
     * Hands the ids to DeleteBeneficiaryDocumentsCallable, which runs as a write through
     * CoroutinesRoom.
     */
    override suspend fun deleteByIds(ids: ArrayList<Long>) {
        CoroutinesRoom.execute(database, true, DeleteBeneficiaryDocumentsCallable(this, ids))
    }

    /**
     * Adds each witness row to the list stored under its witnessDistributionId key in _map. The
     * caller must fill the map beforehand with one list per wanted id; keys whose value is null
     * receive no rows. The lists are filled in place and nothing is returned.
     */
    fun loadWitnesses(_map: LongSparseArray<ArrayList<WitnessEntity>?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay under the bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Chunk maps hold the same list references as _map, so rows added during the recursive
            // call land in the caller's lists without copying back. With a limit of 999, 2000 keys
            // run as chunks of 999, 999 and 2.
            var _tmpMap: LongSparseArray<ArrayList<WitnessEntity>?> = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            val _mapSize: Int = _map.size()
            var _index: Int = 0
            var _chunkSize: Int = 0
            while (_index < _mapSize) {
                _tmpMap.put(_map.keyAt(_index), _map.valueAt(_index))
                _index++
                _chunkSize++
                if (_chunkSize == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadWitnesses(_tmpMap)
                    _tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    _chunkSize = 0
                }
            }
            // Loads the last partial chunk. It is empty only when the key count is an exact
            // multiple of the limit.
            if (_chunkSize > 0) {
                loadWitnesses(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder().append("SELECT `id`,`idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId` FROM `witness` WHERE `witnessDistributionId` IN (")
        val _inputSize: Int = _map.size()
        // Appends one ? per key, so the argument count equals _map.size().
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_index in 0 until _map.size()) {
            // Bind indexes start at 1 and follow the sparse array's key order.
            _statement.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        val _cursor: Cursor = query(database, _statement, false)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "witnessDistributionId")
            // If the column is absent, nothing is loaded; the finally block still closes the
            // cursor.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the column order of the SELECT above. Reordering the
            // SQL means changing them and the literal 5 below.
            val _cursorIndexOfWitnessId: Int = 0
            val _cursorIndexOfIdNumber: Int = 1
            val _cursorIndexOfIdType: Int = 2
            val _cursorIndexOfFirstName: Int = 3
            val _cursorIndexOfLastName: Int = 4
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue
                }
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // Skips rows whose key has no list in the map.
                val _item: ArrayList<WitnessEntity> = _map.get(_tmpKey, null) ?: continue
                val _item_1: WitnessEntity
                val _tmpWitnessId: Int?
                if (_cursor.isNull(_cursorIndexOfWitnessId)) {
                    _tmpWitnessId = null
                } else {
                    _tmpWitnessId = _cursor.getInt(_cursorIndexOfWitnessId)
                }
                val _tmpIdNumber: String?
                if (_cursor.isNull(_cursorIndexOfIdNumber)) {
                    _tmpIdNumber = null
                } else {
                    _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber)
                }
                val _tmpIdType: String?
                if (_cursor.isNull(_cursorIndexOfIdType)) {
                    _tmpIdType = null
                } else {
                    _tmpIdType = _cursor.getString(_cursorIndexOfIdType)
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
                val _tmpWitnessDistributionId: Int?
                if (_cursor.isNull(5)) {
                    _tmpWitnessDistributionId = null
                } else {
                    _tmpWitnessDistributionId = _cursor.getInt(5)
                }
                // The !! assertions throw NullPointerException if idNumber, idType, firstName or
                // lastName is NULL in the row.
                _item_1 = WitnessEntity(_tmpWitnessId, _tmpIdNumber!!, _tmpIdType!!, _tmpFirstName!!,
                        _tmpLastName!!, _tmpWitnessDistributionId)
                _item.add(_item_1)
            }
        } finally {
            // Runs on every path, including the early return and any exception thrown while
            // building entities.
            _cursor.close()
        }
    }

    /**
     * Sets the value under each requested distribution id in _map to the document row whose
     * documentDistributionId matches. If several rows share a key, the last one the cursor returns
     * wins. In the single-query case, keys with no row keep their previous value.
     */
    fun loadBeneficiaryDocuments(_map: LongSparseArray<BeneficiaryDocumentEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay under the bind parameter limit;
        // each chunk's results are copied back into the full map.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var _tmpMap: LongSparseArray<BeneficiaryDocumentEntity?> = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            val _mapSize: Int = _map.size()
            var _index: Int = 0
            var _chunkSize: Int = 0
            while (_index < _mapSize) {
                // Unlike in the witness loader, chunk entries start as null and are copied back
                // into _map after each recursive call, because results are stored as new values
                // rather than added to shared lists.
                _tmpMap.put(_map.keyAt(_index), null)
                _index++
                _chunkSize++
                if (_chunkSize == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadBeneficiaryDocuments(_tmpMap)
                    val _tmpSize: Int = _tmpMap.size()
                    for (_tmpIndex in 0 until _tmpSize) {
                        // Overwrites _map's entry for every key in the chunk, so keys with no
                        // matching row end up null.
                        _map.put(_tmpMap.keyAt(_tmpIndex), _tmpMap.valueAt(_tmpIndex))
                    }
                    _tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    _chunkSize = 0
                }
            }
            if (_chunkSize > 0) {
                loadBeneficiaryDocuments(_tmpMap)
                val _tmpSize: Int = _tmpMap.size()
                for (_tmpIndex in 0 until _tmpSize) {
                    _map.put(_tmpMap.keyAt(_tmpIndex), _tmpMap.valueAt(_tmpIndex))
                }
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder().append("SELECT `id`,`idNumber`,`idType`,`operationType`,`documentDistributionId` FROM `beneficiary_document` WHERE `documentDistributionId` IN (")
        val _inputSize: Int = _map.size()
        // Appends one ? per key, bound below starting at index 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_index in 0 until _map.size()) {
            _statement.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        val _cursor: Cursor = query(database, _statement, false)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "documentDistributionId")
            // If the column is absent, nothing is loaded; the finally block still closes the
            // cursor.
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfIdNumber: Int = 1
            val _cursorIndexOfIdType: Int = 2
            val _cursorIndexOfOperationType: Int = 3
            val _cursorIndexOfDocumentDistributionId: Int = 4
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue
                }
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // Key lookup: indexOfKey compacts the array if needed, then searches the sorted keys.
                // A negative search result means the key was not requested, so the row is dropped.
                if (_map.indexOfKey(_tmpKey) < 0) {
                    continue
                }
                val _item_1: BeneficiaryDocumentEntity
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpIdNumber: String?
                if (_cursor.isNull(_cursorIndexOfIdNumber)) {
                    _tmpIdNumber = null
                } else {
                    _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber)
                }
                val _tmpIdType: String?
                if (_cursor.isNull(_cursorIndexOfIdType)) {
                    _tmpIdType = null
                } else {
                    _tmpIdType = _cursor.getString(_cursorIndexOfIdType)
                }
                // A null result maps to a null enum. Text other than "EDIT" or "ADD" throws
                // IllegalArgumentException and aborts the whole load.
                val _tmpOperationType: String? = _cursor.getString(_cursorIndexOfOperationType)
                val _tmpOperationType_1: BeneficiaryDocumentOperationTypeEntity?
                _tmpOperationType_1 = if (_tmpOperationType == null) {
                    null
                } else {
                    when (_tmpOperationType) {
                        "EDIT" -> BeneficiaryDocumentOperationTypeEntity.EDIT
                        "ADD" -> BeneficiaryDocumentOperationTypeEntity.ADD
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmpOperationType")
                    }
                }
                val _tmpDocumentDistributionId: Int?
                if (_cursor.isNull(_cursorIndexOfDocumentDistributionId)) {
                    _tmpDocumentDistributionId = null
                } else {
                    _tmpDocumentDistributionId = _cursor.getInt(_cursorIndexOfDocumentDistributionId)
                }
                // idNumber, idType and operationType must be non-null, or the !! throws
                // NullPointerException.
                _item_1 = BeneficiaryDocumentEntity(_tmpId, _tmpIdNumber!!, _tmpIdType!!,
                        _tmpOperationType_1!!, _tmpDocumentDistributionId)
                // Replaces any document already stored under this key.
                _map.put(_tmpKey, _item_1)
            }
        } finally {
            // Runs on every path, including the early return and a failed enum conversion.
            _cursor.close()
        }
    }
}
