/*
 * Stores and reads beneficiaries, households and the cross-reference rows that link them in a Room
 * database, implementing BeneficiaryDao. The constructor builds one adapter or shared statement
 * per SQL operation, all bound to the same database. Most suspend methods pass a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread. Each write callable opens a
 * transaction, runs one adapter or statement, and marks success only after that succeeds. Reads
 * turn cursor rows into entities, either through readHouseholds or through an external callable.
 * The two relationship fetchers fill caller-supplied maps of key to list with rows joined through
 * the cross-reference table, splitting key sets larger than 999 into chunks.
 */
package pl.velvenix.database.dao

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
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entities.BeneficiaryEntity
import app.data.entities.BeneficiaryHouseholdMembershipCrossRef
import app.data.entities.BeneficiaryWithHouseholds
import app.data.entities.HouseholdMembershipEntity
import java.util.concurrent.Callable

/**
 * The unchecked-cast suppression covers the cast of getAll's untyped execute result to
 * List<BeneficiaryWithHouseholds>.
 */
@Suppress("UNCHECKED_CAST")
public class BeneficiaryHouseholdDao(
  __db: RoomDatabase,
) : BeneficiaryDao {
  @JvmField
  public val __db: RoomDatabase

  /**
   * This holds the same RoomDatabase instance as __db, assigned from the constructor argument.
   */
  @JvmField
  public val database: RoomDatabase = __db

  /**
   * Used by insertBeneficiary and insertBeneficiaries; its INSERT OR REPLACE makes a conflicting
   * beneficiary row be replaced instead of failing the insert.
   */
  public val __insertAdapterOfBeneficiaryEntity: EntityInsertionAdapter<BeneficiaryEntity>

  /**
   * Used by insertHousehold and insertHouseholds, also with replace-on-conflict semantics.
   */
  public val __insertAdapterOfHouseholdMembershipEntity:
      EntityInsertionAdapter<HouseholdMembershipEntity>

  /**
   * Used by insertCrossRef to write one beneficiaryId–householdId link row; the relationship
   * fetchers join through this table.
   */
  public val __insertAdapterOfBeneficiaryHouseholdMembershipCrossRef:
      EntityInsertionAdapter<BeneficiaryHouseholdMembershipCrossRef>

  /**
   * Deletes by the id carried in a BeneficiaryId wrapper, so callers need only the id and not a
   * full BeneficiaryEntity; deleteBeneficiaries drives it.
   */
  public val __deleteAdapterOfBeneficiaryId: EntityDeletionOrUpdateAdapter<BeneficiaryEntity.BeneficiaryId>

  /**
   * Deletes a beneficiary row matched by the entity's id; the other entity fields are not bound.
   */
  private val __deleteAdapterOfBeneficiaryEntity: EntityDeletionOrUpdateAdapter<BeneficiaryEntity>

  /**
   * Deletes a household_membership row matched only by householdId.
   */
  private val __deleteAdapterOfHouseholdMembershipEntity:
      EntityDeletionOrUpdateAdapter<HouseholdMembershipEntity>

  /**
   * Used by updateBeneficiary; the row is matched by the entity's current id.
   */
  public val __updateAdapterOfBeneficiaryEntity: EntityDeletionOrUpdateAdapter<BeneficiaryEntity>

  /**
   * Shared, reusable statement behind deleteAllBeneficiaries; it must be acquired and released
   * around each use.
   */
  public val __preparedStmtOfDeleteAllBeneficiaries: SharedSQLiteStatement

  /**
   * Shared, reusable statement behind deleteAllHouseholdMemberships, under the same
   * acquire/release rule.
   */
  public val __preparedStmtOfDeleteAllHouseholdMemberships: SharedSQLiteStatement

  /**
   * A plain INSERT with SQLite's default ABORT conflict handling, so a constraint conflict fails
   * the insert instead of replacing the row.
   */
  private val __insertAdapterOfBeneficiaryEntity_1: EntityInsertionAdapter<BeneficiaryEntity>

  /**
   * UPDATE with no conflict clause, which SQLite treats as ABORT, giving the same behavior as the
   * OR ABORT variant.
   */
  private val __updateAdapterOfBeneficiaryEntity_1: EntityDeletionOrUpdateAdapter<BeneficiaryEntity>

  /**
   * Each adapter compiles its SQL from createQuery and fills the `?` slots in bind, numbered from
   * 1 in column order. A null property becomes SQL NULL, because bindString cannot take null.
   */
  init {
    this.__db = __db
    // The bind order must match the column list in createQuery: id is slot 1 and idType is slot 8.
    this.__insertAdapterOfBeneficiaryEntity = object : EntityInsertionAdapter<BeneficiaryEntity>(__db) {
      // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary-key
      // constraint, then inserts the new row. Repeated inserts of the same beneficiary therefore
      // overwrite the old one instead of throwing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `beneficiary` (`id`,`firstName`,`lastName`,`householdId`,`householdName`,`realHouseholdId`,`idNumber`,`idType`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
        val _tmpBeneficiaryId: String? = entity.id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpLastName)
        }
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpHouseholdId)
        }
        val _tmpHouseholdName: String? = entity.householdName
        if (_tmpHouseholdName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpHouseholdName)
        }
        val _tmpRealHouseholdId: String? = entity.realHouseholdId
        if (_tmpRealHouseholdId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRealHouseholdId)
        }
        val _tmpIdNumber: String? = entity.idNumber
        if (_tmpIdNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpIdNumber)
        }
        val _tmpIdType: String? = entity.idType
        if (_tmpIdType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpIdType)
        }
      }
    }
    // Binds three slots in the order householdId, householdName, realHouseholdId.
    this.__insertAdapterOfHouseholdMembershipEntity = object :
        EntityInsertionAdapter<HouseholdMembershipEntity>(__db) {
      // As with beneficiaries, a conflicting household row is replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `household_membership` (`householdId`,`householdName`,`realHouseholdId`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HouseholdMembershipEntity) {
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpHouseholdId)
        }
        val _tmpHouseholdName: String? = entity.householdName
        if (_tmpHouseholdName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpHouseholdName)
        }
        val _tmpRealHouseholdId: String? = entity.realHouseholdId
        if (_tmpRealHouseholdId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpRealHouseholdId)
        }
      }
    }
    // Binds slot 1 to beneficiaryId and slot 2 to householdId, matching the column order in its
    // SQL.
    this.__insertAdapterOfBeneficiaryHouseholdMembershipCrossRef = object :
        EntityInsertionAdapter<BeneficiaryHouseholdMembershipCrossRef>(__db) {
      // A duplicate link that conflicts on a unique constraint replaces the old row, so re-linking
      // the same pair does not throw.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `beneficiary_household_membership_cross_ref` (`beneficiaryId`,`householdId`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: BeneficiaryHouseholdMembershipCrossRef) {
        val _tmpBeneficiaryId: String? = entity.beneficiaryId
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpHouseholdId)
        }
      }
    }
    // Binds only entity.id into the single WHERE slot.
    this.__deleteAdapterOfBeneficiaryId = object :
        EntityDeletionOrUpdateAdapter<BeneficiaryEntity.BeneficiaryId>(__db) {
      // The SQL is identical to the full-entity delete adapter's; only the bound object type
      // differs.
      protected override fun createQuery(): String = "DELETE FROM `beneficiary` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity.BeneficiaryId)
          {
        val _tmpValue: String? = entity.id
        if (_tmpValue == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpValue)
        }
      }
    }
    // Only id is read from the entity here, so two entities with equal ids delete the same row.
    this.__deleteAdapterOfBeneficiaryEntity = object :
        EntityDeletionOrUpdateAdapter<BeneficiaryEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `beneficiary` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
        val _tmpBeneficiaryId: String? = entity.id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
      }
    }
    // A null householdId binds NULL, and `= NULL` matches no row in SQL, so nothing is deleted.
    this.__deleteAdapterOfHouseholdMembershipEntity = object :
        EntityDeletionOrUpdateAdapter<HouseholdMembershipEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `household_membership` WHERE `householdId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HouseholdMembershipEntity) {
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpHouseholdId)
        }
      }
    }
    // Nine slots: 1–8 set the columns, and 9 is the WHERE key.
    this.__updateAdapterOfBeneficiaryEntity = object :
        EntityDeletionOrUpdateAdapter<BeneficiaryEntity>(__db) {
      // OR ABORT makes a constraint violation abort this statement and undo its own changes. An id
      // with no matching row updates nothing and raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `beneficiary` SET `id` = ?,`firstName` = ?,`lastName` = ?,`householdId` = ?,`householdName` = ?,`realHouseholdId` = ?,`idNumber` = ?,`idType` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
        val _tmpBeneficiaryId: String? = entity.id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpLastName)
        }
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpHouseholdId)
        }
        val _tmpHouseholdName: String? = entity.householdName
        if (_tmpHouseholdName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpHouseholdName)
        }
        val _tmpRealHouseholdId: String? = entity.realHouseholdId
        if (_tmpRealHouseholdId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRealHouseholdId)
        }
        val _tmpIdNumber: String? = entity.idNumber
        if (_tmpIdNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpIdNumber)
        }
        val _tmpIdType: String? = entity.idType
        if (_tmpIdType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpIdType)
        }
        // Slot 9 binds entity.id again as the WHERE key. Because slot 1 sets id to that same
        // value, this update cannot change a row's id.
        val _tmpBeneficiaryId_1: String? = entity.id
        if (_tmpBeneficiaryId_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpBeneficiaryId_1)
        }
      }
    }
    // No placeholders, so this statement removes every beneficiary row each time it runs.
    this.__preparedStmtOfDeleteAllBeneficiaries = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM beneficiary"
        return _query
      }
    }
    // No placeholders, so this statement removes every household_membership row each time it runs.
    this.__preparedStmtOfDeleteAllHouseholdMemberships = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM household_membership"
        return _query
      }
    }
    // Same eight-slot binding as the replace adapter, but a conflicting row makes the insert throw
    // instead of replacing the row.
    this.__insertAdapterOfBeneficiaryEntity_1 = object : EntityInsertionAdapter<BeneficiaryEntity>(__db) {
      protected override fun createQuery(): String = "INSERT INTO `beneficiary` (`id`,`firstName`,`lastName`,`householdId`,`householdName`,`realHouseholdId`,`idNumber`,`idType`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
        val _tmpBeneficiaryId: String? = entity.id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpLastName)
        }
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpHouseholdId)
        }
        val _tmpHouseholdName: String? = entity.householdName
        if (_tmpHouseholdName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpHouseholdName)
        }
        val _tmpRealHouseholdId: String? = entity.realHouseholdId
        if (_tmpRealHouseholdId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRealHouseholdId)
        }
        val _tmpIdNumber: String? = entity.idNumber
        if (_tmpIdNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpIdNumber)
        }
        val _tmpIdType: String? = entity.idType
        if (_tmpIdType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpIdType)
        }
      }
    }
    // Same nine-slot binding as __updateAdapterOfBeneficiaryEntity, with slot 9 as the WHERE key.
    this.__updateAdapterOfBeneficiaryEntity_1 = object :
        EntityDeletionOrUpdateAdapter<BeneficiaryEntity>(__db) {
      protected override fun createQuery(): String = "UPDATE `beneficiary` SET `id` = ?,`firstName` = ?,`lastName` = ?,`householdId` = ?,`householdName` = ?,`realHouseholdId` = ?,`idNumber` = ?,`idType` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BeneficiaryEntity) {
        val _tmpBeneficiaryId: String? = entity.id
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpLastName)
        }
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpHouseholdId)
        }
        val _tmpHouseholdName: String? = entity.householdName
        if (_tmpHouseholdName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpHouseholdName)
        }
        val _tmpRealHouseholdId: String? = entity.realHouseholdId
        if (_tmpRealHouseholdId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRealHouseholdId)
        }
        val _tmpIdNumber: String? = entity.idNumber
        if (_tmpIdNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpIdNumber)
        }
        val _tmpIdType: String? = entity.idType
        if (_tmpIdType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpIdType)
        }
        val _tmpBeneficiaryId_1: String? = entity.id
        if (_tmpBeneficiaryId_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpBeneficiaryId_1)
        }
      }
    }
  }

  /**
   * Runs the interface's default deleteAll body inside one Room transaction, so everything that
   * body does commits or rolls back together.
   */
  public override suspend fun deleteAll() {
    return __db.withTransaction { super@BeneficiaryHouseholdDao.deleteAll() }
  }

  /**
   * CoroutinesRoom.execute with inTransaction true runs the callable on Room's transaction
   * executor and suspends the caller until it finishes.
   */
  public override suspend fun insertBeneficiary(beneficiary: BeneficiaryEntity) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // endTransaction in finally commits only if setTransactionSuccessful ran first. If insert
        // throws, the transaction rolls back and the exception reaches the caller.
        __db.beginTransaction()
        try {
          __insertAdapterOfBeneficiaryEntity.insert(beneficiary)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Wraps the interface's default implementation in one transaction, so a failure partway through
   * leaves none of its writes applied.
   */
  public override suspend fun addBeneficiariesWithHouseholds(items: Iterable<BeneficiaryWithHouseholds>) {
    return __db.withTransaction { super@BeneficiaryHouseholdDao.addBeneficiariesWithHouseholds(items) }
  }

  /**
   * The statement has no bind arguments; selecting every beneficiary row is left to the callable,
   * which receives this DAO and the statement.
   */
  public override suspend fun getAll(): List<BeneficiaryWithHouseholds> {
    val _sql: String = "SELECT * FROM beneficiary"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passing a CancellationSignal lets the running query be interrupted when the calling
    // coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // execute returns the callable's untyped result, which is cast here to the declared list type.
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.execute(__db, true, _cancellationSignal,
        LoadHouseholdMembersCallable(this, _statement)) as List<BeneficiaryWithHouseholds>
  }

  /**
   * The count 0 given to acquire means the query has no bind arguments.
   */
  public override suspend fun getAllHouseholdMemberships(): List<HouseholdMembershipEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM household_membership", 0)
    // inTransaction is false here, so this plain read is not wrapped in a transaction.
    // readHouseholds releases _statement when it finishes.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable { readHouseholds(_statement) })
  }

  /**
   * The adapter's insert(Iterable) runs the replace-insert once per element inside this single
   * transaction. An exception on any element rolls back the elements already written, and an empty
   * list commits nothing.
   */
  public override suspend fun insertBeneficiaries(beneficiaries: ArrayList<BeneficiaryEntity>) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertAdapterOfBeneficiaryEntity.insert(beneficiaries)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Like insertBeneficiaries, all households are written in one transaction: either all are
   * written or none are.
   */
  public override suspend fun insertHouseholds(households: ArrayList<HouseholdMembershipEntity>) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertAdapterOfHouseholdMembershipEntity.insert(households)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /** Reads every household_membership row of the statement, then releases it. */
  private fun readHouseholds(_statement: RoomSQLiteQuery): List<HouseholdMembershipEntity> {
    // Columns are located by name rather than position, so a missing column throws
    // IllegalArgumentException instead of reading the wrong column.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _householdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
      val _householdName: Int = getColumnIndexOrThrow(_cursor, "householdName")
      val _realHouseholdId: Int = getColumnIndexOrThrow(_cursor, "realHouseholdId")
      // The list is sized from the cursor's row count to avoid regrowing while rows are appended.
      val _result: MutableList<HouseholdMembershipEntity> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        // householdId and householdName are read without a null check, while realHouseholdId is
        // checked and may be null.
        _result.add(HouseholdMembershipEntity(_cursor.getString(_householdId), _cursor.getString(_householdName),
            if (_cursor.isNull(_realHouseholdId)) null else _cursor.getString(_realHouseholdId)))
      }
      return _result
    } finally {
      _cursor.close()
      // The statement is released back to Room's pool here, so a caller must not bind or reuse it
      // after this call.
      _statement.release()
    }
  }

  /**
   * Returns the first matching household, or null when no row matches.
   */
  public override suspend fun findHouseholdById(householdId: String?): HouseholdMembershipEntity? {
    // COLLATE NOCASE makes the match ignore ASCII case, so "AB12" finds a stored "ab12". LIMIT 1
    // keeps only one row if several match.
    val _sql: String = "SELECT * FROM household_membership WHERE householdId = ? COLLATE NOCASE LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null id binds NULL, and `householdId = NULL` is never true in SQL, so the result is then
    // always null.
    if (householdId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, householdId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // This reuses readHouseholds, which closes the cursor and releases the statement; firstOrNull
    // turns an empty result into null.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal,
        Callable { readHouseholds(_statement).firstOrNull() })
  }

  /**
   * Writes one household with replace-on-conflict semantics in its own transaction.
   */
  public override suspend fun insertHousehold(householdMembership: HouseholdMembershipEntity) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertAdapterOfHouseholdMembershipEntity.insert(householdMembership)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Writes all columns of the row whose id equals beneficiary.id in one transaction.
   */
  public override suspend fun updateBeneficiary(beneficiary: BeneficiaryEntity) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle returns the number of rows changed, which is not used here, so a missing row
          // goes unnoticed.
          __updateAdapterOfBeneficiaryEntity.handle(beneficiary)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Delegates to deleteBeneficiaries with a one-element list, so single and bulk deletes take the
   * same transactional path.
   */
  public override suspend fun deleteBeneficiary(beneficiaryId: String) {
    deleteBeneficiaries(arrayListOf(BeneficiaryEntity.BeneficiaryId(beneficiaryId)))
  }

  /**
   * All listed ids are deleted in one transaction: either every delete applies or none does. Ids
   * with no matching row are simply skipped by SQL.
   */
  public override suspend fun deleteBeneficiaries(ids: ArrayList<BeneficiaryEntity.BeneficiaryId>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handleMultiple binds and runs the DELETE once per element. An empty list runs nothing
          // and commits an empty transaction.
          __deleteAdapterOfBeneficiaryId.handleMultiple(ids)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Writes one link row in its own transaction, replacing a conflicting row.
   */
  public override suspend fun insertCrossRef(crossRef: BeneficiaryHouseholdMembershipCrossRef) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertAdapterOfBeneficiaryHouseholdMembershipCrossRef.insert(crossRef)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Clears the household_membership table in one transaction; link rows in the cross-reference
   * table are not touched by this statement.
   */
  public override suspend fun deleteAllHouseholdMemberships(): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired before the transaction begins, and it is released in finally
        // so the shared statement returns to the pool even if the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllHouseholdMemberships.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // release runs after endTransaction, so the statement stays held until the commit or
          // rollback has finished.
          __preparedStmtOfDeleteAllHouseholdMemberships.release(_stmt)
        }
      }
    })
  }

  /**
   * Clears the beneficiary table through the shared statement, following the same acquire,
   * transaction and release order as deleteAllHouseholdMemberships.
   */
  public override suspend fun deleteAllBeneficiaries(): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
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
    })
  }

  /**
   * Fills each list in _map with the households linked to that key's beneficiary id through the
   * cross-reference table. The lists are mutated in place, and an empty map returns at once.
   */
  public fun __fetchRelationshipbeneficiaryHouseholdMembershipCrossRefAsappDataEntitiesHouseholdMembershipEntity(
      _map: ArrayMap<String, ArrayList<HouseholdMembershipEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks of 999 bind arguments
    if (_map.size > 999) {
      // Each chunk map receives the caller's own list objects, so rows added during a recursive
      // call land in the caller's lists.
      var _tmpInnerMap: ArrayMap<String, ArrayList<HouseholdMembershipEntity>> =
          ArrayMap<String, ArrayList<HouseholdMembershipEntity>>(999)
      val _limit: Int = _map.size
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the ArrayMap by index in its internal order, copying each entry
        // into the current chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          // A full chunk of 999 keys goes to a recursive call, which is small enough to skip
          // chunking and run a single query. With 2500 keys, the calls get 999, 999 and then 502
          // keys.
          __fetchRelationshipbeneficiaryHouseholdMembershipCrossRefAsappDataEntitiesHouseholdMembershipEntity(_tmpInnerMap)
          // A fresh map is started after each full chunk, so no key is sent twice.
          _tmpInnerMap = ArrayMap<String, ArrayList<HouseholdMembershipEntity>>(999)
          _tmpIndex = 0
        }
      }
      // This sends the last partial chunk; it is skipped when the key count is an exact multiple
      // of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipbeneficiaryHouseholdMembershipCrossRefAsappDataEntitiesHouseholdMembershipEntity(_tmpInnerMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // The household columns come first and the junction's beneficiaryId is fourth, which fixes the
    // positional indexes read below.
    _sb.append("SELECT `household_membership`.`householdId` AS `householdId`,`household_membership`.`householdName` AS `householdName`,`household_membership`.`realHouseholdId` AS `realHouseholdId`,_junction.`beneficiaryId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `household_membership` ON (_junction.`householdId` = `household_membership`.`householdId`) WHERE _junction.`beneficiaryId` IN (")
    val _inputSize: Int = _map.size
    // One `?` is appended per key, so the statement needs exactly _inputSize bind arguments, at
    // most 999 here.
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Keys are bound in key-set iteration order from index 1. Binding order does not matter for an
    // IN list.
    for (_item: String in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The cursor is closed in finally; _stmt is not released in this method.
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // _junction.beneficiaryId
      val _itemKeyIndex: Int = 3
      // Indexes 0–2 follow the SELECT's column order, so reordering that SELECT requires changing
      // these constants.
      val _columnIndexOfHouseholdId: Int = 0
      val _columnIndexOfHouseholdName: Int = 1
      val _columnIndexOfRealHouseholdId: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey = _cursor.getString(_itemKeyIndex)
        // Rows whose beneficiaryId has no list in the map are skipped, and a household linked
        // twice to the same key is appended twice.
        val _tmpRelation: ArrayList<HouseholdMembershipEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HouseholdMembershipEntity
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
          val _tmpRealHouseholdId: String?
          if (_cursor.isNull(_columnIndexOfRealHouseholdId)) {
            _tmpRealHouseholdId = null
          } else {
            _tmpRealHouseholdId = _cursor.getString(_columnIndexOfRealHouseholdId)
          }
          // householdId and householdName must be non-null; a NULL in either column throws
          // NullPointerException, which aborts the fill with some lists already partly filled.
          _item_1 =
              HouseholdMembershipEntity(_tmpHouseholdId!!,_tmpHouseholdName!!,_tmpRealHouseholdId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * The mirror of the household fetcher: it fills each list in _map with the beneficiaries linked
   * to that key's household id, splitting large key sets into chunks of 999 the same way.
   */
  public fun __fetchRelationshipbeneficiaryHouseholdMembershipCrossRefAsappDataEntitiesBeneficiaryEntity(
      _map: ArrayMap<String, ArrayList<BeneficiaryEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks of 999 bind arguments
    if (_map.size > 999) {
      // As in the household fetcher, the chunk maps share the caller's list objects, so the
      // recursive results reach the caller.
      var _tmpInnerMap: ArrayMap<String, ArrayList<BeneficiaryEntity>> =
          ArrayMap<String, ArrayList<BeneficiaryEntity>>(999)
      val _limit: Int = _map.size
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipbeneficiaryHouseholdMembershipCrossRefAsappDataEntitiesBeneficiaryEntity(_tmpInnerMap)
          _tmpInnerMap = ArrayMap<String, ArrayList<BeneficiaryEntity>>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipbeneficiaryHouseholdMembershipCrossRefAsappDataEntitiesBeneficiaryEntity(_tmpInnerMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // The eight beneficiary columns take indexes 0–7, and the junction's householdId is index 8,
    // which is the key read for each row.
    _sb.append("SELECT `beneficiary`.`id` AS `id`,`beneficiary`.`firstName` AS `firstName`,`beneficiary`.`lastName` AS `lastName`,`beneficiary`.`householdId` AS `householdId`,`beneficiary`.`householdName` AS `householdName`,`beneficiary`.`realHouseholdId` AS `realHouseholdId`,`beneficiary`.`idNumber` AS `idNumber`,`beneficiary`.`idType` AS `idType`,_junction.`householdId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `beneficiary` ON (_junction.`beneficiaryId` = `beneficiary`.`id`) WHERE _junction.`householdId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // _junction.householdId
      val _itemKeyIndex: Int = 8
      // Positional indexes 0–7 mirror the SELECT list exactly, so they must change together with
      // it.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfFirstName: Int = 1
      val _columnIndexOfLastName: Int = 2
      val _columnIndexOfHouseholdId: Int = 3
      val _columnIndexOfHouseholdName: Int = 4
      val _columnIndexOfRealHouseholdId: Int = 5
      val _columnIndexOfIdNumber: Int = 6
      val _columnIndexOfIdType: Int = 7
      while (_cursor.moveToNext()) {
        val _tmpKey = _cursor.getString(_itemKeyIndex)
        // Rows whose householdId has no list in the map are skipped; every other row adds one
        // BeneficiaryEntity to that household's list.
        val _tmpRelation: ArrayList<BeneficiaryEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: BeneficiaryEntity
          val _tmpBeneficiaryId: String?
          if (_cursor.isNull(_columnIndexOfId)) {
            _tmpBeneficiaryId = null
          } else {
            _tmpBeneficiaryId = _cursor.getString(_columnIndexOfId)
          }
          val _tmpFirstName: String?
          if (_cursor.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_cursor.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _cursor.getString(_columnIndexOfLastName)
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
          val _tmpRealHouseholdId: String?
          if (_cursor.isNull(_columnIndexOfRealHouseholdId)) {
            _tmpRealHouseholdId = null
          } else {
            _tmpRealHouseholdId = _cursor.getString(_columnIndexOfRealHouseholdId)
          }
          val _tmpIdNumber: String?
          if (_cursor.isNull(_columnIndexOfIdNumber)) {
            _tmpIdNumber = null
          } else {
            _tmpIdNumber = _cursor.getString(_columnIndexOfIdNumber)
          }
          val _tmpIdType: String?
          if (_cursor.isNull(_columnIndexOfIdType)) {
            _tmpIdType = null
          } else {
            _tmpIdType = _cursor.getString(_columnIndexOfIdType)
          }
          // id, lastName, householdId and householdName must be non-null, and a NULL throws
          // NullPointerException. firstName, realHouseholdId, idNumber and idType may be null.
          _item_1 =
              BeneficiaryEntity(_tmpBeneficiaryId!!,_tmpFirstName,_tmpLastName!!,_tmpHouseholdId!!,_tmpHouseholdName!!,_tmpRealHouseholdId,_tmpIdNumber,_tmpIdType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
