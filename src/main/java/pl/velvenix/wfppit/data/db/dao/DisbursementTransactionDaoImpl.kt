/*
 * Stores disbursement transactions, their beneficiaries and the join rows that link them in a
 * SQLite database through Room, and reads transactions back paired with their beneficiary lists.
 * Writes go through upsert adapters built once in init. Whole-table deletes go through shared
 * prepared statements. The inline write methods each open their own database transaction and are
 * dispatched with CoroutinesRoom.execute. Every relation read takes one path: query transaction
 * rows, collect their transactionId values as keys of an ArrayMap, fill that map with one joined
 * beneficiary query, rewind the cursor, and build each result from its row and map entry. Enum
 * columns are stored as fixed text by the companion functions, and dates and allowances by
 * Converters.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import app.data.entity.DisbursementBeneficiaryEntity
import app.data.entity.DisbursementBeneficiaryTransactionCrossRef
import app.data.entity.DisbursementTransactionEntity
import app.data.entity.DisbursementTransactionWithBeneficiaries
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import androidx.room.EntityUpsertionAdapter
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import pl.velvenix.wfppit.data.db.Converters

/**
 * Implements DisbursementTransactionDao against one RoomDatabase. Every adapter and shared
 * statement below is created in init from that database and stays bound to it for the life of the
 * instance.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "NAME_SHADOWING", "UNCHECKED_CAST")
public class DisbursementTransactionDaoImpl(
  __db: RoomDatabase,
) : DisbursementTransactionDao {
  public val __converters: Converters = Converters()

  /**
   * The database that every adapter, statement, query and transaction in this class runs against.
   * init copies the constructor parameter of the same name into it before building the adapters.
   */
  public val __db: RoomDatabase

  public val __deleteAdapterOfDisbursementTransactionEntity: EntityDeletionOrUpdateAdapter<Any?>

  public val __deleteAdapterOfDisbursementBeneficiaryEntity: EntityDeletionOrUpdateAdapter<Any?>

  public val __preparedStmtOfDeleteAllBeneficiaries: SharedSQLiteStatement

  public val __preparedStmtOfDeleteAllTransactions: SharedSQLiteStatement

  public val __preparedStmtOfDeleteAllCrossRefs: SharedSQLiteStatement

  public val __upsertAdapterOfDisbursementTransactionEntity: EntityUpsertionAdapter<Any?>

  public val __upsertAdapterOfDisbursementBeneficiaryEntity: EntityUpsertionAdapter<Any?>

  public val __upsertAdapterOfDisbursementBeneficiaryTransactionCrossRef: EntityUpsertionAdapter<Any?>
  /**
   * The adapters and statements are created here in field order. Building them runs no SQL: the
   * createQuery text is compiled only when a statement is first acquired.
   */
  init {
    this.__db = __db
    // Deletes one transaction row matched on transactionId. A null id binds NULL, and because
    // `transactionId = NULL` is never true in SQL, such an entity deletes no row.
    this.__deleteAdapterOfDisbursementTransactionEntity = object : EntityDeletionOrUpdateAdapter<Any?>(__db) {
      override fun createQuery(): String = "DELETE FROM `disbursement_transaction` WHERE `transactionId` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val _tmpTransactionId: String? = (entity as DisbursementTransactionEntity).transactionId
        if (_tmpTransactionId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpTransactionId)
        }
      }
    }
    // Deletes one beneficiary row matched on id. The join rows that point at that id are left as
    // they are. Relation reads use an INNER JOIN, so those links simply stop yielding a
    // beneficiary.
    this.__deleteAdapterOfDisbursementBeneficiaryEntity = object : EntityDeletionOrUpdateAdapter<Any?>(__db) {
      override fun createQuery(): String = "DELETE FROM `disbursement_beneficiary` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val _tmpBeneficiaryId: String? = (entity as DisbursementBeneficiaryEntity).id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
      }
    }
    // Whole-table deletes are kept as SharedSQLiteStatement objects so one compiled statement can
    // be reused. acquire() hands out the cached statement when it is free. Each caller must
    // release() it afterwards, as the deleteAll methods do in their finally blocks.
    this.__preparedStmtOfDeleteAllBeneficiaries = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM disbursement_beneficiary"
    }
    this.__preparedStmtOfDeleteAllTransactions = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM disbursement_transaction"
    }
    this.__preparedStmtOfDeleteAllCrossRefs = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM disbursement_beneficiary_transaction_cross_ref"
    }
    // EntityUpsertionAdapter runs the INSERT first. If that insert fails on a unique-key conflict,
    // it runs the UPDATE given as the second argument instead. An existing transactionId is
    // therefore overwritten in place and never duplicated.
    this.__upsertAdapterOfDisbursementTransactionEntity = EntityUpsertionAdapter(object : EntityInsertionAdapter<Any?>(__db) {
      override fun createQuery(): String =
          "INSERT INTO `disbursement_transaction` (`transactionId`,`tokenId`,`variant`,`allowances`,`householdSize`,`householdChildren`,`state`,`cyclePeriodFrom`,`cyclePeriodTo`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 9 follow the column order of the INSERT text. Adding or reordering a
      // column means changing the query string and every index here and in the UPDATE adapter
      // together.
      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val entity = entity as DisbursementTransactionEntity
        val _tmpTransactionId: String? = entity.transactionId
        if (_tmpTransactionId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpTransactionId)
        }
        val _tmpTokenId: String? = entity.tokenId
        if (_tmpTokenId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTokenId)
        }
        val _tmpVariant: TransactionVariant? = entity.variant
        if (_tmpVariant == null) {
          statement.bindNull(3)
        } else {
          // The !! holds because variantToString returns null only for a null argument, and the
          // branch above excludes that. A constant missing from its when throws
          // IllegalArgumentException before anything is written.
          statement.bindString(3, variantToString(this@DisbursementTransactionDaoImpl, _tmpVariant)!!)
        }
        // allowances is bound without a null branch, so the String that Converters.fromAllowances
        // returns here is written as it is. The read side turns it back with
        // Converters.toAllowances.
        statement.bindString(4, Converters.fromAllowances(entity.allowances))
        val _tmpHouseholdSize: Int? = entity.householdSize
        if (_tmpHouseholdSize == null) {
          statement.bindNull(5)
        } else {
          // Household counts are widened to Long for bindLong and stored as INTEGER. The reads get
          // them back with getInt after an isNull check, so a null count round-trips as null.
          statement.bindLong(5, _tmpHouseholdSize.toLong())
        }
        val _tmpHouseholdChildren: Int? = entity.householdChildren
        if (_tmpHouseholdChildren == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpHouseholdChildren.toLong())
        }
        val _tmpState: TransactionState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, stateToString(this@DisbursementTransactionDaoImpl, _tmpState)!!)
        }
        // The cycle dates are stored as the Long that Converters.dateToTimestamp yields, or as
        // NULL when it returns null. The reads turn them back with Converters.fromTimestamp.
        val _tmp_3: Long? = Converters.dateToTimestamp(entity.cyclePeriodFrom)
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3)
        }
        val _tmp_4: Long? = Converters.dateToTimestamp(entity.cyclePeriodTo)
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4)
        }
      }
    }
    , object : EntityDeletionOrUpdateAdapter<Any?>(__db) {
      // The primary key appears twice: it is set at position 1 and matched at position 10. Both
      // come from the entity's own transactionId, so the update always rewrites the same row it
      // targets.
      override fun createQuery(): String =
          "UPDATE `disbursement_transaction` SET `transactionId` = ?,`tokenId` = ?,`variant` = ?,`allowances` = ?,`householdSize` = ?,`householdChildren` = ?,`state` = ?,`cyclePeriodFrom` = ?,`cyclePeriodTo` = ? WHERE `transactionId` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val entity = entity as DisbursementTransactionEntity
        val _tmpTransactionId: String? = entity.transactionId
        if (_tmpTransactionId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpTransactionId)
        }
        val _tmpTokenId: String? = entity.tokenId
        if (_tmpTokenId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTokenId)
        }
        val _tmpVariant: TransactionVariant? = entity.variant
        if (_tmpVariant == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, variantToString(this@DisbursementTransactionDaoImpl, _tmpVariant)!!)
        }
        statement.bindString(4, Converters.fromAllowances(entity.allowances))
        val _tmpHouseholdSize: Int? = entity.householdSize
        if (_tmpHouseholdSize == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpHouseholdSize.toLong())
        }
        val _tmpHouseholdChildren: Int? = entity.householdChildren
        if (_tmpHouseholdChildren == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpHouseholdChildren.toLong())
        }
        val _tmpState: TransactionState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, stateToString(this@DisbursementTransactionDaoImpl, _tmpState)!!)
        }
        val _tmp_3: Long? = Converters.dateToTimestamp(entity.cyclePeriodFrom)
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3)
        }
        val _tmp_4: Long? = Converters.dateToTimestamp(entity.cyclePeriodTo)
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4)
        }
        val _tmpTransactionId_1: String? = entity.transactionId
        if (_tmpTransactionId_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpTransactionId_1)
        }
      }
    }
    )
    // The same insert-then-update upsert, for beneficiaries keyed on id. A beneficiary linked to
    // several transactions is stored once, and the latest write of that id replaces its name, flag
    // and document type.
    this.__upsertAdapterOfDisbursementBeneficiaryEntity = EntityUpsertionAdapter(object : EntityInsertionAdapter<Any?>(__db) {
      override fun createQuery(): String =
          "INSERT INTO `disbursement_beneficiary` (`id`,`name`,`isMainBeneficiary`,`documentType`) VALUES (?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val entity = entity as DisbursementBeneficiaryEntity
        val _tmpBeneficiaryId: String? = entity.id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        // The Boolean is stored as 1 or 0. __fetchRelationshipDisbursementBeneficiary reads it
        // back with getInt != 0, so any non-zero value stored in that column counts as true.
        val _tmp: Int = if (entity.isMainBeneficiary) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpDocumentType: String? = entity.documentType
        if (_tmpDocumentType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpDocumentType)
        }
      }
    }
    , object : EntityDeletionOrUpdateAdapter<Any?>(__db) {
      override fun createQuery(): String =
          "UPDATE `disbursement_beneficiary` SET `id` = ?,`name` = ?,`isMainBeneficiary` = ?,`documentType` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val entity = entity as DisbursementBeneficiaryEntity
        val _tmpBeneficiaryId: String? = entity.id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        val _tmp: Int = if (entity.isMainBeneficiary) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpDocumentType: String? = entity.documentType
        if (_tmpDocumentType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpDocumentType)
        }
        val _tmpBeneficiaryId_1: String? = entity.id
        if (_tmpBeneficiaryId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBeneficiaryId_1)
        }
      }
    }
    )
    // Join rows have the composite key beneficiaryId plus transactionId, so the UPDATE matches on
    // both. Upserting a pair that already exists rewrites it with identical values and leaves one
    // row.
    this.__upsertAdapterOfDisbursementBeneficiaryTransactionCrossRef = EntityUpsertionAdapter(object : EntityInsertionAdapter<Any?>(__db) {
      override fun createQuery(): String =
          "INSERT INTO `disbursement_beneficiary_transaction_cross_ref` (`beneficiaryId`,`transactionId`) VALUES (?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val entity = entity as DisbursementBeneficiaryTransactionCrossRef
        val _tmpBeneficiaryId: String? = entity.beneficiaryId
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpTransactionId: String? = entity.transactionId
        if (_tmpTransactionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTransactionId)
        }
      }
    }
    , object : EntityDeletionOrUpdateAdapter<Any?>(__db) {
      override fun createQuery(): String =
          "UPDATE `disbursement_beneficiary_transaction_cross_ref` SET `beneficiaryId` = ?,`transactionId` = ? WHERE `beneficiaryId` = ? AND `transactionId` = ?"

      // Positions 3 and 4 repeat the key pair for the WHERE clause. Position 4 reuses
      // _tmpTransactionId, read for position 2 from the same entity field.
      override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val entity = entity as DisbursementBeneficiaryTransactionCrossRef
        val _tmpBeneficiaryId: String? = entity.beneficiaryId
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpTransactionId: String? = entity.transactionId
        if (_tmpTransactionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTransactionId)
        }
        val _tmpBeneficiaryId_1: String? = entity.beneficiaryId
        if (_tmpBeneficiaryId_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpBeneficiaryId_1)
        }
        if (_tmpTransactionId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpTransactionId)
        }
      }
    }
    )
  }

  /**
   * The query of getAllDisbursements, run inside one Room transaction, so the several
   * queries it issues read one consistent state.
   */
  override suspend fun getAllTransactionsCached(): List<DisbursementTransactionWithBeneficiaries> =
      __db.withTransaction {
    getAllDisbursements()
  }

  /**
   * The delete runs inside one Room transaction, so every row it removes is
   * committed together or rolled back together.
   */
  override suspend fun deleteDisbursements(transactions: Set<String>): Unit = __db.withTransaction {
    // The set is copied into an ArrayList in its own iteration order, because
    // deleteTransactionsByIds takes an ArrayList. An empty set passes an empty list.
    deleteTransactionsByIds(ArrayList(transactions))
  }

  /**
   * Calls the interface's default addTransactions inside one Room transaction. On Android,
   * beginTransaction calls made during it nest into this outer transaction. An inner one that ends
   * without setTransactionSuccessful makes the whole batch roll back.
   */
  override suspend fun addTransactions(transactions: Iterable<DisbursementTransactionModel>): Unit =
      __db.withTransaction {
    super@DisbursementTransactionDaoImpl.addTransactions(transactions)
  }

  /**
   * Removes every row from disbursement_beneficiary. The row count that executeUpdateDelete
   * returns is discarded. CoroutinesRoom.execute gets inTransaction set to true, suspends the
   * caller until the callable finishes, and rethrows whatever the callable throws.
   */
  public override suspend fun deleteAllBeneficiaries() {
    val _callable: Callable<Unit> = Callable {
      // _stmt is taken before __db.beginTransaction() and handed back through c() in finally, after __db.endTransaction().
      // __db.setTransactionSuccessful() runs only if executeUpdateDelete returns without throwing.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllBeneficiaries.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAllBeneficiaries.release(_stmt)
      }
    }
    CoroutinesRoom.execute(__db, true, _callable)
  }

  /**
   * Removes every row from disbursement_transaction through __preparedStmtOfDeleteAllTransactions.
   * Beneficiaries and join rows stay untouched. It follows the same acquire, begin, execute, mark
   * successful, end, release order as deleteAllBeneficiaries.
   */
  public override suspend fun deleteAllLinks() {
    val _callable: Callable<Unit> = Callable {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllTransactions.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAllTransactions.release(_stmt)
      }
    }
    CoroutinesRoom.execute(__db, true, _callable)
  }

  /**
   * Empties only the join table; beneficiary and transaction rows remain. Afterwards every
   * relation read finds no matches in __fetchRelationshipDisbursementBeneficiary, so each
   * transaction comes back with an empty beneficiary list.
   */
  public override suspend fun deleteAllCrossRefs() {
    val _callable: Callable<Unit> = Callable {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllCrossRefs.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAllCrossRefs.release(_stmt)
      }
    }
    CoroutinesRoom.execute(__db, true, _callable)
  }

  /**
   * Passes the entity to InsertCounterCallable and runs that callable through
   * CoroutinesRoom.execute with inTransaction set to true, suspending until it completes.
   */
  public override suspend fun insertTransaction(transaction: DisbursementTransactionEntity) {
    CoroutinesRoom.execute(__db, true, InsertCounterCallable(this, transaction))
  }

  /**
   * Upserts one beneficiary. A new id is inserted. An existing id has its name, main-beneficiary
   * flag and document type overwritten.
   */
  public override suspend fun insertBeneficiary(beneficiary: DisbursementBeneficiaryEntity) {
    val _callable: Callable<Unit> = Callable {
      // __db.setTransactionSuccessful() runs only if the upsert returns without throwing, and __db.endTransaction() runs in finally
      // either way.
      __db.beginTransaction()
      try {
        __upsertAdapterOfDisbursementBeneficiaryEntity.upsert(beneficiary)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    }
    CoroutinesRoom.execute(__db, true, _callable)
  }

  /**
   * Upserts one join row with the two ids as given. Relation reads join this row to
   * disbursement_beneficiary with an INNER JOIN, so a link whose beneficiaryId has no beneficiary
   * row adds nothing to any list.
   */
  public override suspend fun insertBeneficiaryLink(crossRef: DisbursementBeneficiaryTransactionCrossRef) {
    val _callable: Callable<Unit> = Callable {
      __db.beginTransaction()
      try {
        __upsertAdapterOfDisbursementBeneficiaryTransactionCrossRef.upsert(crossRef)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    }
    CoroutinesRoom.execute(__db, true, _callable)
  }

  /**
   * Runs InsertBeneficiariesCallable with the given list through CoroutinesRoom.execute, with
   * inTransaction set to true.
   */
  public override suspend fun insertBeneficiaries(beneficiaries: ArrayList<DisbursementBeneficiaryEntity>) {
    CoroutinesRoom.execute(__db, true, InsertBeneficiariesCallable(this, beneficiaries))
  }

  /**
   * Runs DeleteTransactionsByIdsCallable with the id list through CoroutinesRoom.execute, with
   * inTransaction set to true. deleteDisbursements calls it from inside its own withTransaction
   * block.
   */
  public suspend fun deleteTransactionsByIds(ids: ArrayList<String>) {
    CoroutinesRoom.execute(__db, true, DeleteTransactionsByIdsCallable(this, ids))
  }

  /**
   * Returns at most one transaction for the token and variant whose cycle covers the date, with
   * its beneficiaries, or null when none matches. variant is compared to the column as plain text,
   * so callers must pass the stored form, such as "FOOD" or "LNS" as written by variantToString.
   */
  public override suspend fun getTransactionByIdAndDate(
    tokenId: String?,
    variant: String?,
    date: Date?,
  ): DisbursementTransactionWithBeneficiaries? {
    // BETWEEN includes both ends. For example, with stored cyclePeriodFrom 100 and cyclePeriodTo
    // 200, a bound date of 100 or 200 matches and 201 does not. There is no ORDER BY, so when
    // several cycles cover the date, LIMIT 1 keeps whichever matching row SQLite yields first.
    val _sql: String =
        "\n    SELECT * FROM disbursement_transaction\n    WHERE tokenId = ? \n    AND variant = ?\n    AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo \n    LIMIT 1\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    if (tokenId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, tokenId)
    }
    if (variant == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, variant)
    }
    // The date goes through the same Converters.n conversion used when cyclePeriodFrom and cyclePeriodTo
    // are written, so the BETWEEN compares values in one unit. A null date binds NULL, BETWEEN
    // then matches nothing, and the method returns null.
    val _tmp: Long? = Converters.dateToTimestamp(date)
    if (_tmp == null) {
      _statement.bindNull(3)
    } else {
      _statement.bindLong(3, _tmp)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<DisbursementTransactionWithBeneficiaries?> = Callable {
      // The read runs inside a transaction so the transaction query and the beneficiary query in
      // __fetchRelationshipDisbursementBeneficiary see the same data, even if another writer
      // commits between them.
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          // Column positions are resolved by name once per query. getColumnIndexOrThrow throws
          // IllegalArgumentException if SELECT * no longer yields a column with that name.
          val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_cursor, "transactionId")
          val _columnIndexOfTokenId: Int = getColumnIndexOrThrow(_cursor, "tokenId")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
          val _columnIndexOfAllowances: Int = getColumnIndexOrThrow(_cursor, "allowances")
          val _columnIndexOfHouseholdSize: Int = getColumnIndexOrThrow(_cursor, "householdSize")
          val _columnIndexOfHouseholdChildren: Int = getColumnIndexOrThrow(_cursor, "householdChildren")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _columnIndexOfCyclePeriodFrom: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodFrom")
          val _columnIndexOfCyclePeriodTo: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodTo")
          // First pass: each distinct transactionId gets one empty list as an ArrayMap key. The
          // getOrDefault check keeps an existing list when an id repeats, so duplicate rows would
          // share one list.
          val _collectionBeneficiaries: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?> =
              ArrayMap()
          while (_cursor.moveToNext()) {
            val _tmpKey: String? = _cursor.getString(_columnIndexOfTransactionId)
            if (_collectionBeneficiaries.getOrDefault(_tmpKey, null) == null) {
              _collectionBeneficiaries.put(_tmpKey, ArrayList())
            }
          }
          // Moving to -1 puts the cursor before the first row, so the moveToFirst that follows
          // starts again at row 0 for the second pass.
          _cursor.moveToPosition(-1)
          // Fills every list in the map with one join query before any result object is built. The
          // filled lists are then handed into the results as they are.
          __fetchRelationshipDisbursementBeneficiary(_collectionBeneficiaries)
          val _result: DisbursementTransactionWithBeneficiaries?
          if (_cursor.moveToFirst()) {
            val _tmpTransactionId: String?
            if (_cursor.isNull(_columnIndexOfTransactionId)) {
              _tmpTransactionId = null
            } else {
              _tmpTransactionId = _cursor.getString(_columnIndexOfTransactionId)
            }
            val _tmpTokenId: String?
            if (_cursor.isNull(_columnIndexOfTokenId)) {
              _tmpTokenId = null
            } else {
              _tmpTokenId = _cursor.getString(_columnIndexOfTokenId)
            }
            // stringToVariant throws IllegalArgumentException for any stored text other than "LNS"
            // or "FOOD", so one such row makes the whole read fail.
            val _tmpVariant_1: TransactionVariant? = stringToVariant(this, _cursor.getString(_columnIndexOfVariant))
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAllowances)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAllowances)
            }
            val _tmpAllowances = Converters.toAllowances(_tmp_1)
            val _tmpHouseholdSize: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdSize)) {
              _tmpHouseholdSize = null
            } else {
              _tmpHouseholdSize = _cursor.getInt(_columnIndexOfHouseholdSize)
            }
            val _tmpHouseholdChildren: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdChildren)) {
              _tmpHouseholdChildren = null
            } else {
              _tmpHouseholdChildren = _cursor.getInt(_columnIndexOfHouseholdChildren)
            }
            val _tmpState: TransactionState? = stringToState(this, _cursor.getString(_columnIndexOfState))
            val _tmp_2: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodFrom)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_columnIndexOfCyclePeriodFrom)
            }
            val _tmpCyclePeriodFrom: Date? = Converters.fromTimestamp(_tmp_2)
            val _tmp_3: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodTo)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_columnIndexOfCyclePeriodTo)
            }
            val _tmpCyclePeriodTo: Date? = Converters.fromTimestamp(_tmp_3)
            // The !! calls make a NULL in transactionId, tokenId, variant, state or either cycle
            // date throw NullPointerException, which aborts the read and rolls back its
            // transaction. allowances and the two household counts may be null.
            val _tmpTransaction: DisbursementTransactionEntity =
                DisbursementTransactionEntity(_tmpTransactionId!!,_tmpTokenId!!,_tmpVariant_1!!,_tmpAllowances,_tmpHouseholdSize,_tmpHouseholdChildren,_tmpState!!,_tmpCyclePeriodFrom!!,_tmpCyclePeriodTo!!)
            // Looking up the row's transactionId again returns the list filled above. The
            // empty-list fallback covers a row whose id is not a map key, so the result never
            // carries a null list.
            var _tmpBeneficiariesCollection: ArrayList<DisbursementBeneficiaryEntity>? =
                _collectionBeneficiaries.getOrDefault(_cursor.getString(_columnIndexOfTransactionId), null)
            if (_tmpBeneficiariesCollection == null) {
              _tmpBeneficiariesCollection = ArrayList()
            }
            _result = DisbursementTransactionWithBeneficiaries(_tmpTransaction,_tmpBeneficiariesCollection)
          } else {
            _result = null
          }
          // __db.setTransactionSuccessful() is reached only after the row is fully read. The inner finally closes the
          // cursor and calls _statement.release(), and the outer finally then calls __db.endTransaction(), on success
          // and on failure alike.
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * The same single-row read as getTransactionByIdAndDate, without the variant filter, and limited
   * to state REQUESTED or DISTRIBUTED. Example: a token's DISTRIBUTED transaction covering the
   * date is found here but not by getDisbursementByIdAndDate, which accepts only REQUESTED or
   * PARTIALLY_DISTRIBUTED.
   */
  public override suspend fun getTransactionsByDate(tokenId: String, date: Date):
      DisbursementTransactionWithBeneficiaries? {
    // The quoted state names must equal the text stateToString writes. A row stored in any other
    // spelling never matches this filter.
    val _sql: String =
        "\n    SELECT * FROM disbursement_transaction \n    WHERE tokenId = ? \n    AND (state = 'REQUESTED' OR state = 'DISTRIBUTED') \n    AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo \n    LIMIT 1\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    if (tokenId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, tokenId)
    }
    val _tmp: Long? = Converters.dateToTimestamp(date)
    if (_tmp == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindLong(2, _tmp)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The transaction, two-pass relation read and cleanup follow the same order as in
    // getTransactionByIdAndDate, so the beneficiary query sees the same snapshot as the
    // transaction rows.
    val _callable: Callable<DisbursementTransactionWithBeneficiaries?> = Callable {
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_cursor, "transactionId")
          val _columnIndexOfTokenId: Int = getColumnIndexOrThrow(_cursor, "tokenId")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
          val _columnIndexOfAllowances: Int = getColumnIndexOrThrow(_cursor, "allowances")
          val _columnIndexOfHouseholdSize: Int = getColumnIndexOrThrow(_cursor, "householdSize")
          val _columnIndexOfHouseholdChildren: Int = getColumnIndexOrThrow(_cursor, "householdChildren")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _columnIndexOfCyclePeriodFrom: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodFrom")
          val _columnIndexOfCyclePeriodTo: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodTo")
          val _collectionBeneficiaries: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?> =
              ArrayMap()
          while (_cursor.moveToNext()) {
            val _tmpKey: String? = _cursor.getString(_columnIndexOfTransactionId)
            if (_collectionBeneficiaries.getOrDefault(_tmpKey, null) == null) {
              _collectionBeneficiaries.put(_tmpKey, ArrayList())
            }
          }
          _cursor.moveToPosition(-1)
          __fetchRelationshipDisbursementBeneficiary(_collectionBeneficiaries)
          val _result: DisbursementTransactionWithBeneficiaries?
          if (_cursor.moveToFirst()) {
            val _tmpTransactionId: String?
            if (_cursor.isNull(_columnIndexOfTransactionId)) {
              _tmpTransactionId = null
            } else {
              _tmpTransactionId = _cursor.getString(_columnIndexOfTransactionId)
            }
            val _tmpTokenId: String?
            if (_cursor.isNull(_columnIndexOfTokenId)) {
              _tmpTokenId = null
            } else {
              _tmpTokenId = _cursor.getString(_columnIndexOfTokenId)
            }
            val _tmpVariant: TransactionVariant? = stringToVariant(this, _cursor.getString(_columnIndexOfVariant))
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAllowances)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAllowances)
            }
            val _tmpAllowances = Converters.toAllowances(_tmp_1)
            val _tmpHouseholdSize: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdSize)) {
              _tmpHouseholdSize = null
            } else {
              _tmpHouseholdSize = _cursor.getInt(_columnIndexOfHouseholdSize)
            }
            val _tmpHouseholdChildren: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdChildren)) {
              _tmpHouseholdChildren = null
            } else {
              _tmpHouseholdChildren = _cursor.getInt(_columnIndexOfHouseholdChildren)
            }
            val _tmpState: TransactionState? = stringToState(this, _cursor.getString(_columnIndexOfState))
            val _tmp_2: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodFrom)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_columnIndexOfCyclePeriodFrom)
            }
            val _tmpCyclePeriodFrom: Date? = Converters.fromTimestamp(_tmp_2)
            val _tmp_3: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodTo)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_columnIndexOfCyclePeriodTo)
            }
            val _tmpCyclePeriodTo: Date? = Converters.fromTimestamp(_tmp_3)
            val _tmpTransaction: DisbursementTransactionEntity =
                DisbursementTransactionEntity(_tmpTransactionId!!,_tmpTokenId!!,_tmpVariant!!,_tmpAllowances,_tmpHouseholdSize,_tmpHouseholdChildren,_tmpState!!,_tmpCyclePeriodFrom!!,_tmpCyclePeriodTo!!)
            var _tmpBeneficiariesCollection: ArrayList<DisbursementBeneficiaryEntity>? =
                _collectionBeneficiaries.getOrDefault(_cursor.getString(_columnIndexOfTransactionId), null)
            if (_tmpBeneficiariesCollection == null) {
              _tmpBeneficiariesCollection = ArrayList()
            }
            _result = DisbursementTransactionWithBeneficiaries(_tmpTransaction,_tmpBeneficiariesCollection)
          } else {
            _result = null
          }
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * Returns every transaction with its beneficiaries, one element per row, in the order SQLite
   * returns them. An empty table gives an empty list, and the relation fetch returns at once on
   * the empty key set.
   */
  public override suspend fun getAllDisbursements(): List<DisbursementTransactionWithBeneficiaries> {
    val _sql: String = "SELECT * FROM disbursement_transaction"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<List<DisbursementTransactionWithBeneficiaries>> = Callable {
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_cursor, "transactionId")
          val _columnIndexOfTokenId: Int = getColumnIndexOrThrow(_cursor, "tokenId")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
          val _columnIndexOfAllowances: Int = getColumnIndexOrThrow(_cursor, "allowances")
          val _columnIndexOfHouseholdSize: Int = getColumnIndexOrThrow(_cursor, "householdSize")
          val _columnIndexOfHouseholdChildren: Int = getColumnIndexOrThrow(_cursor, "householdChildren")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _columnIndexOfCyclePeriodFrom: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodFrom")
          val _columnIndexOfCyclePeriodTo: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodTo")
          val _collectionBeneficiaries: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?> =
              ArrayMap()
          while (_cursor.moveToNext()) {
            val _tmpKey: String? = _cursor.getString(_columnIndexOfTransactionId)
            if (_collectionBeneficiaries.getOrDefault(_tmpKey, null) == null) {
              _collectionBeneficiaries.put(_tmpKey, ArrayList())
            }
          }
          _cursor.moveToPosition(-1)
          __fetchRelationshipDisbursementBeneficiary(_collectionBeneficiaries)
          // The list is presized from the cursor's row count. The second pass below builds one
          // result per row and pairs it with that row's filled list.
          val _result: ArrayList<DisbursementTransactionWithBeneficiaries> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpTransactionId: String?
            if (_cursor.isNull(_columnIndexOfTransactionId)) {
              _tmpTransactionId = null
            } else {
              _tmpTransactionId = _cursor.getString(_columnIndexOfTransactionId)
            }
            val _tmpTokenId: String?
            if (_cursor.isNull(_columnIndexOfTokenId)) {
              _tmpTokenId = null
            } else {
              _tmpTokenId = _cursor.getString(_columnIndexOfTokenId)
            }
            val _tmpVariant: TransactionVariant? = stringToVariant(this, _cursor.getString(_columnIndexOfVariant))
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfAllowances)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfAllowances)
            }
            val _tmpAllowances = Converters.toAllowances(_tmp)
            val _tmpHouseholdSize: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdSize)) {
              _tmpHouseholdSize = null
            } else {
              _tmpHouseholdSize = _cursor.getInt(_columnIndexOfHouseholdSize)
            }
            val _tmpHouseholdChildren: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdChildren)) {
              _tmpHouseholdChildren = null
            } else {
              _tmpHouseholdChildren = _cursor.getInt(_columnIndexOfHouseholdChildren)
            }
            val _tmpState: TransactionState? = stringToState(this, _cursor.getString(_columnIndexOfState))
            val _tmp_1: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodFrom)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_columnIndexOfCyclePeriodFrom)
            }
            val _tmpCyclePeriodFrom: Date? = Converters.fromTimestamp(_tmp_1)
            val _tmp_2: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodTo)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_columnIndexOfCyclePeriodTo)
            }
            val _tmpCyclePeriodTo: Date? = Converters.fromTimestamp(_tmp_2)
            val _tmpTransaction: DisbursementTransactionEntity =
                DisbursementTransactionEntity(_tmpTransactionId!!,_tmpTokenId!!,_tmpVariant!!,_tmpAllowances,_tmpHouseholdSize,_tmpHouseholdChildren,_tmpState!!,_tmpCyclePeriodFrom!!,_tmpCyclePeriodTo!!)
            var _tmpBeneficiariesCollection: ArrayList<DisbursementBeneficiaryEntity>? =
                _collectionBeneficiaries.getOrDefault(_cursor.getString(_columnIndexOfTransactionId), null)
            if (_tmpBeneficiariesCollection == null) {
              _tmpBeneficiariesCollection = ArrayList()
            }
            _result.add(DisbursementTransactionWithBeneficiaries(_tmpTransaction,_tmpBeneficiariesCollection))
          }
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * Matches on tokenId and accepts only rows in state REQUESTED or PARTIALLY_DISTRIBUTED whose
   * cycle covers the date. It returns the first such row with its beneficiaries, or null when none
   * qualifies.
   */
  public override suspend fun getDisbursementByIdAndDate(tokenId: String, date: Date):
      DisbursementTransactionWithBeneficiaries? {
    val _sql: String =
        "\n    SELECT * FROM disbursement_transaction \n    WHERE tokenId = ? \n    AND state IN ('REQUESTED', 'PARTIALLY_DISTRIBUTED')\n    AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo \n    LIMIT 1\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    if (tokenId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, tokenId)
    }
    val _tmp: Long? = Converters.dateToTimestamp(date)
    if (_tmp == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindLong(2, _tmp)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<DisbursementTransactionWithBeneficiaries?> = Callable {
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_cursor, "transactionId")
          val _columnIndexOfTokenId: Int = getColumnIndexOrThrow(_cursor, "tokenId")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
          val _columnIndexOfAllowances: Int = getColumnIndexOrThrow(_cursor, "allowances")
          val _columnIndexOfHouseholdSize: Int = getColumnIndexOrThrow(_cursor, "householdSize")
          val _columnIndexOfHouseholdChildren: Int = getColumnIndexOrThrow(_cursor, "householdChildren")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _columnIndexOfCyclePeriodFrom: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodFrom")
          val _columnIndexOfCyclePeriodTo: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodTo")
          val _collectionBeneficiaries: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?> =
              ArrayMap()
          while (_cursor.moveToNext()) {
            val _tmpKey: String? = _cursor.getString(_columnIndexOfTransactionId)
            if (_collectionBeneficiaries.getOrDefault(_tmpKey, null) == null) {
              _collectionBeneficiaries.put(_tmpKey, ArrayList())
            }
          }
          _cursor.moveToPosition(-1)
          __fetchRelationshipDisbursementBeneficiary(_collectionBeneficiaries)
          val _result: DisbursementTransactionWithBeneficiaries?
          if (_cursor.moveToFirst()) {
            val _tmpTransactionId: String?
            if (_cursor.isNull(_columnIndexOfTransactionId)) {
              _tmpTransactionId = null
            } else {
              _tmpTransactionId = _cursor.getString(_columnIndexOfTransactionId)
            }
            val _tmpTokenId: String?
            if (_cursor.isNull(_columnIndexOfTokenId)) {
              _tmpTokenId = null
            } else {
              _tmpTokenId = _cursor.getString(_columnIndexOfTokenId)
            }
            val _tmpVariant: TransactionVariant? = stringToVariant(this, _cursor.getString(_columnIndexOfVariant))
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAllowances)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAllowances)
            }
            val _tmpAllowances = Converters.toAllowances(_tmp_1)
            val _tmpHouseholdSize: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdSize)) {
              _tmpHouseholdSize = null
            } else {
              _tmpHouseholdSize = _cursor.getInt(_columnIndexOfHouseholdSize)
            }
            val _tmpHouseholdChildren: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdChildren)) {
              _tmpHouseholdChildren = null
            } else {
              _tmpHouseholdChildren = _cursor.getInt(_columnIndexOfHouseholdChildren)
            }
            val _tmpState: TransactionState? = stringToState(this, _cursor.getString(_columnIndexOfState))
            val _tmp_2: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodFrom)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_columnIndexOfCyclePeriodFrom)
            }
            val _tmpCyclePeriodFrom: Date? = Converters.fromTimestamp(_tmp_2)
            val _tmp_3: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodTo)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_columnIndexOfCyclePeriodTo)
            }
            val _tmpCyclePeriodTo: Date? = Converters.fromTimestamp(_tmp_3)
            val _tmpTransaction: DisbursementTransactionEntity =
                DisbursementTransactionEntity(_tmpTransactionId!!,_tmpTokenId!!,_tmpVariant!!,_tmpAllowances,_tmpHouseholdSize,_tmpHouseholdChildren,_tmpState!!,_tmpCyclePeriodFrom!!,_tmpCyclePeriodTo!!)
            var _tmpBeneficiariesCollection: ArrayList<DisbursementBeneficiaryEntity>? =
                _collectionBeneficiaries.getOrDefault(_cursor.getString(_columnIndexOfTransactionId), null)
            if (_tmpBeneficiariesCollection == null) {
              _tmpBeneficiariesCollection = ArrayList()
            }
            _result = DisbursementTransactionWithBeneficiaries(_tmpTransaction,_tmpBeneficiariesCollection)
          } else {
            _result = null
          }
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * Looks up by transactionId, the key the delete and update adapters match on, so at most one row
   * can match. An unknown id leaves the cursor empty, moveToFirst fails, and the method returns
   * null.
   */
  public override suspend fun getTransactionById(transactionId: String): DisbursementTransactionWithBeneficiaries? {
    val _sql: String = "SELECT * FROM disbursement_transaction WHERE transactionId = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (transactionId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, transactionId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<DisbursementTransactionWithBeneficiaries?> = Callable {
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_cursor, "transactionId")
          val _columnIndexOfTokenId: Int = getColumnIndexOrThrow(_cursor, "tokenId")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
          val _columnIndexOfAllowances: Int = getColumnIndexOrThrow(_cursor, "allowances")
          val _columnIndexOfHouseholdSize: Int = getColumnIndexOrThrow(_cursor, "householdSize")
          val _columnIndexOfHouseholdChildren: Int = getColumnIndexOrThrow(_cursor, "householdChildren")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _columnIndexOfCyclePeriodFrom: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodFrom")
          val _columnIndexOfCyclePeriodTo: Int = getColumnIndexOrThrow(_cursor, "cyclePeriodTo")
          val _collectionBeneficiaries: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?> =
              ArrayMap()
          while (_cursor.moveToNext()) {
            val _tmpKey: String? = _cursor.getString(_columnIndexOfTransactionId)
            if (_collectionBeneficiaries.getOrDefault(_tmpKey, null) == null) {
              _collectionBeneficiaries.put(_tmpKey, ArrayList())
            }
          }
          _cursor.moveToPosition(-1)
          __fetchRelationshipDisbursementBeneficiary(_collectionBeneficiaries)
          val _result: DisbursementTransactionWithBeneficiaries?
          if (_cursor.moveToFirst()) {
            val _tmpTransactionId_1: String?
            if (_cursor.isNull(_columnIndexOfTransactionId)) {
              _tmpTransactionId_1 = null
            } else {
              _tmpTransactionId_1 = _cursor.getString(_columnIndexOfTransactionId)
            }
            val _tmpTokenId: String?
            if (_cursor.isNull(_columnIndexOfTokenId)) {
              _tmpTokenId = null
            } else {
              _tmpTokenId = _cursor.getString(_columnIndexOfTokenId)
            }
            val _tmpVariant: TransactionVariant? = stringToVariant(this, _cursor.getString(_columnIndexOfVariant))
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfAllowances)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfAllowances)
            }
            val _tmpAllowances = Converters.toAllowances(_tmp)
            val _tmpHouseholdSize: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdSize)) {
              _tmpHouseholdSize = null
            } else {
              _tmpHouseholdSize = _cursor.getInt(_columnIndexOfHouseholdSize)
            }
            val _tmpHouseholdChildren: Int?
            if (_cursor.isNull(_columnIndexOfHouseholdChildren)) {
              _tmpHouseholdChildren = null
            } else {
              _tmpHouseholdChildren = _cursor.getInt(_columnIndexOfHouseholdChildren)
            }
            val _tmpState: TransactionState? = stringToState(this, _cursor.getString(_columnIndexOfState))
            val _tmp_1: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodFrom)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_columnIndexOfCyclePeriodFrom)
            }
            val _tmpCyclePeriodFrom: Date? = Converters.fromTimestamp(_tmp_1)
            val _tmp_2: Long?
            if (_cursor.isNull(_columnIndexOfCyclePeriodTo)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_columnIndexOfCyclePeriodTo)
            }
            val _tmpCyclePeriodTo: Date? = Converters.fromTimestamp(_tmp_2)
            val _tmpTransaction: DisbursementTransactionEntity =
                DisbursementTransactionEntity(_tmpTransactionId_1!!,_tmpTokenId!!,_tmpVariant!!,_tmpAllowances,_tmpHouseholdSize,_tmpHouseholdChildren,_tmpState!!,_tmpCyclePeriodFrom!!,_tmpCyclePeriodTo!!)
            var _tmpBeneficiariesCollection: ArrayList<DisbursementBeneficiaryEntity>? =
                _collectionBeneficiaries.getOrDefault(_cursor.getString(_columnIndexOfTransactionId), null)
            if (_tmpBeneficiariesCollection == null) {
              _tmpBeneficiariesCollection = ArrayList()
            }
            _result = DisbursementTransactionWithBeneficiaries(_tmpTransaction,_tmpBeneficiariesCollection)
          } else {
            _result = null
          }
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * Appends to each list in _map the beneficiaries joined to that transactionId through the
   * cross-ref table. It only fills lists already in the map and never adds keys, so callers must
   * put one list per id first. It opens no transaction of its own; every caller in this class
   * calls it inside its read transaction.
   */
  public fun __fetchRelationshipDisbursementBeneficiary(
      _map: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?>) {
    val _keySet: MutableSet<String?> = _map.keys
    // With no keys there is nothing to fill, so the method returns without running any query.
    if (_keySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks of at most 999 keys.
    if (_map.size > 999) {
      // Each chunk holds the parent's list objects, copied by valueAt, so filling a chunk fills
      // _map itself. Example: 2500 keys run as chunks of 999, 999 and 502. The last chunk is sent
      // by the _tmpIndex > 0 call after the loop.
      var _tmpMap: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?> = ArrayMap(999)
      val _mapSize: Int = _map.size
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipDisbursementBeneficiary(_tmpMap)
          _tmpMap = ArrayMap(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDisbursementBeneficiary(_tmpMap)
      }
      return
    }
    // The join selects four beneficiary columns and then _junction.transactionId. That puts the
    // key at index 4 and the fields at 0 to 3, and the reading loop below relies on these fixed
    // positions rather than on names.
    val _stringBuilder: StringBuilder = StringBuilder().append("SELECT `disbursement_beneficiary`.`id` AS `id`,`disbursement_beneficiary`.`name` AS `name`,`disbursement_beneficiary`.`isMainBeneficiary` AS `isMainBeneficiary`,`disbursement_beneficiary`.`documentType` AS `documentType`,_junction.`transactionId` FROM `disbursement_beneficiary_transaction_cross_ref` AS _junction INNER JOIN `disbursement_beneficiary` ON (_junction.`beneficiaryId` = `disbursement_beneficiary`.`id`) WHERE _junction.`transactionId` IN (")
    val _inputSize: Int = _keySet.size
    // appendPlaceholders writes one ? per key, separated by commas. For example, three keys give
    // "?,?,?", matching the three bindings in the loop that follows.
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order, starting at index 1. A null key binds NULL,
    // which IN never matches, so a null transactionId collects no beneficiaries.
    for (_item: String? in _keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      while (_cursor.moveToNext()) {
        val _tmpKey: String? = _cursor.getString(4)
        // A beneficiary is added only when its transactionId is a key of _map. Its list is the
        // same object the caller later reads.
        val _tmpRelation: ArrayList<DisbursementBeneficiaryEntity>? = _map.getOrDefault(_tmpKey, null)
        if (_tmpRelation != null) {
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
          val _tmpIsMainBeneficiary: Boolean = _cursor.getInt(2) != 0
          val _tmpDocumentType: String?
          if (_cursor.isNull(3)) {
            _tmpDocumentType = null
          } else {
            _tmpDocumentType = _cursor.getString(3)
          }
          // The constructor takes id, name, documentType, then isMainBeneficiary, which is not the
          // column order. A beneficiary linked to several transactions is built as a separate
          // object in each list. A NULL id or name throws NullPointerException.
          _tmpRelation.add(DisbursementBeneficiaryEntity(_tmpId!!,_tmpName!!,_tmpDocumentType,_tmpIsMainBeneficiary))
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * True when the token has at least one transaction in state FINAL_CHECKED. EXISTS always yields
   * one row holding 0 or 1; the elvis after execute turns a null result into false.
   */
  public override suspend fun existsDisbursement(tokenId: String): Boolean {
    val _sql: String =
        "SELECT EXISTS (SELECT * FROM disbursement_transaction WHERE tokenId = ? AND state = 'FINAL_CHECKED') LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (tokenId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, tokenId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<Boolean?> = Callable {
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Boolean? = null
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            if (_tmp != null) {
              _result = _tmp != 0
            }
          }
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable) ?: false
  }

  /**
   * Runs an EXISTS query through ExistsCallable for a transaction of this token in state
   * DISTRIBUTED or FINAL_CHECKED, and casts the result to Boolean?. A null tokenId binds NULL;
   * `tokenId = NULL` never matches, so the EXISTS yields 0.
   */
  public override suspend fun deleteDisbursementById(tokenId: String?): Boolean? {
    val _sql: String =
        "SELECT EXISTS (SELECT * FROM disbursement_transaction WHERE tokenId = ? AND (state = 'DISTRIBUTED' OR state = 'FINAL_CHECKED')) LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (tokenId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, tokenId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, ExistsCallable(this, _statement)) as Boolean?
  }

  /**
   * Runs the interface's query for this id and date and reads the first row as
   * getTransactionById does, with its beneficiaries.
   */
  public override suspend fun getDisbursementById(id: String, date: Date): DisbursementTransactionWithBeneficiaries? {
    // Unlike the other single-row reads, it queries beneficiaries only after a row is found. It
    // uses a one-key map built from that row's transactionId.
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM disbursement_transaction WHERE transactionId = ? AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo LIMIT 1", 2)
    _statement.bindString(1, id)
    // The !! requires Converters.dateToTimestamp to return a value for the non-null date. A null
    // would throw NullPointerException here, while binding, before the callable is handed to
    // CoroutinesRoom.execute.
    _statement.bindLong(2, Converters.dateToTimestamp(date)!!)
    val _callable: Callable<DisbursementTransactionWithBeneficiaries?> = Callable {
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          var _result: DisbursementTransactionWithBeneficiaries? = null
          if (_cursor.moveToFirst()) {
            val _tmpTransactionId: String = _cursor.getString(getColumnIndexOrThrow(_cursor, "transactionId"))
            val _collectionBeneficiaries: ArrayMap<String?, ArrayList<DisbursementBeneficiaryEntity>?> = ArrayMap()
            _collectionBeneficiaries.put(_tmpTransactionId, ArrayList())
            __fetchRelationshipDisbursementBeneficiary(_collectionBeneficiaries)
            val _columnIndexOfHouseholdSize: Int = getColumnIndexOrThrow(_cursor, "householdSize")
            val _columnIndexOfHouseholdChildren: Int = getColumnIndexOrThrow(_cursor, "householdChildren")
            // Columns are looked up by name inside the constructor call. Only the household counts
            // are checked with isNull and passed as null. Variant and state go through the same
            // companion parsers as the other reads and throw on unknown text.
            val _tmpTransaction = DisbursementTransactionEntity(
              _tmpTransactionId,
              _cursor.getString(getColumnIndexOrThrow(_cursor, "tokenId")),
              stringToVariant(this, _cursor.getString(getColumnIndexOrThrow(_cursor, "variant")))!!,
              Converters.toAllowances(_cursor.getString(getColumnIndexOrThrow(_cursor, "allowances"))),
              if (_cursor.isNull(_columnIndexOfHouseholdSize)) null else _cursor.getInt(_columnIndexOfHouseholdSize),
              if (_cursor.isNull(_columnIndexOfHouseholdChildren)) null else _cursor.getInt(_columnIndexOfHouseholdChildren),
              stringToState(this, _cursor.getString(getColumnIndexOrThrow(_cursor, "state")))!!,
              Converters.fromTimestamp(_cursor.getLong(getColumnIndexOrThrow(_cursor, "cyclePeriodFrom")))!!,
              Converters.fromTimestamp(_cursor.getLong(getColumnIndexOrThrow(_cursor, "cyclePeriodTo")))!!
            )
            // The empty list for this id was put in before the fetch and filled in place, so a
            // matched row with no links gets that same empty list.
            _result = DisbursementTransactionWithBeneficiaries(_tmpTransaction, _collectionBeneficiaries.getOrDefault(_tmpTransactionId, null) ?: ArrayList())
          }
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, CancellationSignal(), _callable)
  }

  /**
   * Copies the list into an ArrayList and runs DeleteBoxListByCounterCallable with it through
   * CoroutinesRoom.execute, with inTransaction set to true.
   */
  public override suspend fun deleteTransactions(transactions: List<DisbursementTransactionEntity>) {
    CoroutinesRoom.execute(__db, true, DeleteBoxListByCounterCallable(this, ArrayList(transactions)))
  }

  /**
   * Copies the list into an ArrayList and runs DeleteBoxListCallable with it through
   * CoroutinesRoom.execute, with inTransaction set to true.
   */
  public override suspend fun deleteBeneficiaries(beneficiaries: List<DisbursementBeneficiaryEntity>) {
    CoroutinesRoom.execute(__db, true, DeleteBoxListCallable(this, ArrayList(beneficiaries)))
  }

  /**
   * Fixed text mappings for the variant and state columns. Each pair must stay symmetric: the text
   * a toString function writes is exactly what the matching parse accepts. The state literals in
   * the filtering queries above use the same text.
   */
  public companion object {
    @JvmStatic
    public fun variantToString(dao: DisbursementTransactionDaoImpl, variant: TransactionVariant?): String? {
      if (variant == null) {
        return null
      }
      return when (variant) {
        TransactionVariant.FOOD -> "FOOD"
        TransactionVariant.LNS -> "LNS"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + variant)
      }
    }

    @JvmStatic
    public fun stringToVariant(dao: DisbursementTransactionDaoImpl, value: String?): TransactionVariant? {
      if (value == null) {
        return null
      }
      return when (value) {
        "LNS" -> TransactionVariant.LNS
        "FOOD" -> TransactionVariant.FOOD
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
      }
    }

    @JvmStatic
    public fun stringToState(dao: DisbursementTransactionDaoImpl, value: String?): TransactionState? {
      if (value == null) {
        return null
      }
      return when (value) {
        "FINAL_CHECKED" -> TransactionState.FINAL_CHECKED
        "PARTIALLY_DISTRIBUTED" -> TransactionState.PARTIALLY_DISTRIBUTED
        "REQUESTED" -> TransactionState.REQUESTED
        "DISTRIBUTED" -> TransactionState.DISTRIBUTED
        "UNKNOWN" -> TransactionState.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
      }
    }

    @JvmStatic
    public fun stateToString(dao: DisbursementTransactionDaoImpl, state: TransactionState?): String? {
      if (state == null) {
        return null
      }
      return when (state) {
        TransactionState.REQUESTED -> "REQUESTED"
        TransactionState.PARTIALLY_DISTRIBUTED -> "PARTIALLY_DISTRIBUTED"
        TransactionState.DISTRIBUTED -> "DISTRIBUTED"
        TransactionState.FINAL_CHECKED -> "FINAL_CHECKED"
        TransactionState.UNKNOWN -> "UNKNOWN"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state)
      }
    }
  }
}
