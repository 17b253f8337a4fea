/*
 * Stores and removes rows of the disbursement_distribution table through Room. The constructor
 * builds three reusable pieces on one RoomDatabase: an insertion adapter that flattens an entity
 * into 21 positional columns, including its optional new-beneficiary, LNS new-beneficiary and
 * metadata parts; a deletion adapter keyed on `id`; and a shared statement that deletes every row.
 * Each write method passes a Callable to CoroutinesRoom.execute and runs its adapter between
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves nothing
 * committed. Reads go to NewBeneficiaryListCallable, which receives this DAO and the prepared
 * query.
 */
package pl.velvenix.wfppit.data.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.DisbursementDistributionEntity
import app.data.entity.DisbursementNewBeneficiaryEntity
import app.data.entity.MetadataEntity
import pl.velvenix.wfppit.data.db.model.LNSNewBeneficiaryEntity
import java.util.ArrayList
import java.util.concurrent.Callable
import pl.velvenix.wfppit.data.db.Converters

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DisbursementDistributionDaoImpl(
  __db: RoomDatabase,
) : DisbursementDistributionDao {
  /**
   * Database that every adapter and statement below is bound to; all transactions in this class
   * begin and end on it.
   */
  public val __db: RoomDatabase

  /**
   * Built once in init and reused by insert, insertAll and insertAndGetId, so all three share the
   * same column order and conflict rule.
   */
  public val __insertionAdapterOfDisbursementDistributionEntity:
      EntityInsertionAdapter<DisbursementDistributionEntity>

  public val __converters: Converters

  /**
   * Used only by deleteList, and it reads nothing from an entity but distributionId.
   */
  public val __deleteAdapterOfDisbursementDistributionEntity:
      EntityDeletionOrUpdateAdapter<DisbursementDistributionEntity>

  /**
   * One compiled statement reused across deleteAll calls; each acquire must be paired with a
   * release so the next call can take it again.
   */
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfDisbursementDistributionEntity = object :
        EntityInsertionAdapter<DisbursementDistributionEntity>(__db) {
      // With OR ABORT, a constraint violation makes the statement throw. The calling method then
      // skips setTransactionSuccessful, so its transaction rolls back. The column list and the 21
      // placeholders must stay in step with the bind positions below.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `disbursement_distribution` (`date`,`beneficiaryId`,`transactionId`,`variant`,`distributedItems`,`userId`,`distributionSiteId`,`id`,`name`,`gender`,`alternateName`,`phone`,`householdName`,`householdSize`,`lns_beneficiary_name`,`lns_beneficiary_status`,`lns_beneficiary_childrenUnder5`,`lns_beneficiary_phone`,`lns_beneficiary_householdName`,`lns_beneficiary_headOfHouseholdOrAlternatesID`,`inMesh`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by 1-based position, so the indexes follow the column list exactly: 1 to 8 are
      // top-level fields, 9 to 14 the new-beneficiary part, 15 to 20 the LNS part, and 21 the
      // metadata flag.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DisbursementDistributionEntity) {
        // The date is stored as the Long timestamp from Converters, and a null result is stored as
        // SQL NULL.
        val _tmp: Long? = Converters.dateToTimestamp(entity.date)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmp)
        }
        val _tmpBeneficiaryId: String? = entity.beneficiaryId
        if (_tmpBeneficiaryId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpBeneficiaryId)
        }
        val _tmpTransactionId: String? = entity.transactionId
        if (_tmpTransactionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpTransactionId)
        }
        val _tmpVariant: String? = entity.variant
        if (_tmpVariant == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpVariant)
        }
        // There is no null branch here: distributedItems is always written as the string that
        // Converters.fromAllowances returns.
        statement.bindString(5, Converters.fromAllowances(entity.distributedItems))
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpUserId)
        }
        val _tmpDistributionSiteId: String? = entity.distributionSiteId
        if (_tmpDistributionSiteId == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpDistributionSiteId)
        }
        // distributionId fills the `id` column, which is the same column the delete adapter
        // matches on.
        val _tmpId: Int? = entity.distributionId
        if (_tmpId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpId.toLong())
        }
        // When the new-beneficiary part is missing, all six of its columns, 9 through 14, are
        // NULL. When the part is present, each string field is bound as NULL or text.
        val _tmpNewBeneficiaryData: DisbursementNewBeneficiaryEntity? = entity.newBeneficiaryData
        if (_tmpNewBeneficiaryData != null) {
          val _tmpName: String? = _tmpNewBeneficiaryData.name
          if (_tmpName == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpName)
          }
          val _tmpGender: String? = _tmpNewBeneficiaryData.gender
          if (_tmpGender == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpGender)
          }
          val _tmpAlternateName: String? = _tmpNewBeneficiaryData.alternateName
          if (_tmpAlternateName == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpAlternateName)
          }
          val _tmpPhone: String? = _tmpNewBeneficiaryData.phone
          if (_tmpPhone == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpPhone)
          }
          val _tmpHouseholdName: String? = _tmpNewBeneficiaryData.householdName
          if (_tmpHouseholdName == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpHouseholdName)
          }
          // householdSize is bound without a null check, so its column is NULL only when the whole
          // part is absent.
          statement.bindLong(14, _tmpNewBeneficiaryData.householdSize.toLong())
        } else {
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
        }
        // The LNS part follows the same pattern: present fields fill columns 15 to 20, and an
        // absent part makes all six NULL. childrenUnder5 is stored as a string.
        val _tmpLnsNewBeneficiaryData: LNSNewBeneficiaryEntity? = entity.lnsNewBeneficiaryData
        if (_tmpLnsNewBeneficiaryData != null) {
          val _tmpName_1: String? = _tmpLnsNewBeneficiaryData.name
          if (_tmpName_1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpName_1)
          }
          val _tmpStatus: String? = _tmpLnsNewBeneficiaryData.status
          if (_tmpStatus == null) {
            statement.bindNull(16)
          } else {
            statement.bindString(16, _tmpStatus)
          }
          val _tmpChildrenUnder5: String? = _tmpLnsNewBeneficiaryData.childrenUnder5
          if (_tmpChildrenUnder5 == null) {
            statement.bindNull(17)
          } else {
            statement.bindString(17, _tmpChildrenUnder5)
          }
          val _tmpPhone_1: String? = _tmpLnsNewBeneficiaryData.phone
          if (_tmpPhone_1 == null) {
            statement.bindNull(18)
          } else {
            statement.bindString(18, _tmpPhone_1)
          }
          val _tmpHouseholdName_1: String? = _tmpLnsNewBeneficiaryData.householdName
          if (_tmpHouseholdName_1 == null) {
            statement.bindNull(19)
          } else {
            statement.bindString(19, _tmpHouseholdName_1)
          }
          val _tmpHeadOfHouseholdOrAlternatesID: String? = _tmpLnsNewBeneficiaryData.headOfHouseholdOrAlternatesID
          if (_tmpHeadOfHouseholdOrAlternatesID == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpHeadOfHouseholdOrAlternatesID)
          }
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        // Only inMesh is stored from metadata. True becomes 1 and false becomes 0, and missing
        // metadata gives NULL, so the column has three possible states.
        val _tmpMetadata: MetadataEntity? = entity.metadata
        if (_tmpMetadata != null) {
          val _tmp_1: Int = if (_tmpMetadata.inMesh) 1 else 0
          statement.bindLong(21, _tmp_1.toLong())
        } else {
          statement.bindNull(21)
        }
      }
    }
    this.__converters = Converters()
    this.__deleteAdapterOfDisbursementDistributionEntity = object :
        EntityDeletionOrUpdateAdapter<DisbursementDistributionEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `disbursement_distribution` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DisbursementDistributionEntity) {
        // A null distributionId binds NULL, and `id = NULL` is never true in SQL, so such an
        // entity deletes nothing.
        val _tmpId: Int? = entity.distributionId
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM disbursement_distribution"
        return _query
      }
    }
  }

  @JvmField
  public val database: RoomDatabase = __db

  @JvmField
  public val converters: Converters = __converters

  /**
   * The true flag runs this call on Room's transaction path. The explicit begin and end inside
   * wrap the single insert, so a failure rolls it back.
   */
  public override suspend fun insert(distribution: DisbursementDistributionEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDisbursementDistributionEntity.insert(distribution)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The read opens no transaction (false flag), and the CancellationSignal lets Room cancel the
   * running query when the calling coroutine is cancelled. The SQL takes no arguments, hence
   * acquire with 0. NewBeneficiaryListCallable maps the rows, and the unchecked cast relies on it
   * returning this list type.
   */
  public override suspend fun getAll(): List<DisbursementDistributionEntity> {
    val _sql: String = "SELECT * FROM disbursement_distribution"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        NewBeneficiaryListCallable(this, _statement)) as List<DisbursementDistributionEntity>
  }

  /**
   * All deletions run in one transaction, so if any row's delete throws, none of the earlier
   * deletes are committed. Rows are matched by id alone, and the number of rows removed is not
   * reported.
   */
  public override suspend fun deleteList(distributions: ArrayList<DisbursementDistributionEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deleteAdapterOfDisbursementDistributionEntity.handleMultiple(distributions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list is inserted in one transaction. With OR ABORT, one failing row throws and rolls
   * back every row of the call.
   */
  public override suspend fun insertAll(distributions: List<DisbursementDistributionEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDisbursementDistributionEntity.insert(distributions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The shared statement is taken before the transaction and given back in finally, after
   * endTransaction, so it is returned even when the delete throws.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Returns the rowid that SQLite gives the new row, and only after setTransactionSuccessful. A
   * constraint failure throws instead of returning a value.
   */
  public override suspend fun insertAndGetId(distribution: DisbursementDistributionEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfDisbursementDistributionEntity.insertAndReturnId(distribution)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })
}
