/*
 * Persists disbursement-already-distributed events in the disbursement_already_distributed_event
 * table through Room. The constructor builds a shared delete-all statement and an upsert adapter
 * that pairs a plain INSERT with an UPDATE keyed by id. Both bind the same five values in the same
 * order. Writes go through CoroutinesRoom.execute inside a transaction, with insertAll and upsert
 * handing this DAO to callable objects. findRecent reads rows and turns the stored text and long
 * back into a TransactionVariant and a Date.
 */
package pl.velvenix.wfppit.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.EntityUpsertionAdapter
import app.data.entity.DisbursementAlreadyDistributedEventEntity as DisbursementAlreadyDistributedEvent
import pl.velvenix.wfppit.domain.model.TransactionVariant
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import pl.velvenix.wfppit.data.db.Converters

/**
 * Stores DisbursementAlreadyDistributedEvent rows. variant is kept as the text "FOOD" or "LNS",
 * and lastDistributionDate as the long produced by Converters.n. findRecent reads both back the same way.
 */
class DisbursementDaoImpl(
    val db: RoomDatabase) : DisbursementDao {

    val converter: Converters
    /**
     * Reused by deleteAll, which acquires it on each call and releases it in finally.
     */
    val deleteAllStatement: DeleteAllStatement
    /**
     * EntityUpsertionAdapter tries the insert first and runs the update when the insert fails on a
     * unique constraint. Saving an event whose id already exists therefore overwrites that row in
     * place.
     */
    @JvmField
    val insertOrUpdateAdapter: EntityUpsertionAdapter<Any>

    init {
        this.converter = Converters()
        this.deleteAllStatement = DeleteAllStatement(db)
        this.insertOrUpdateAdapter = EntityUpsertionAdapter(
            object : EntityInsertionAdapter<Any>(db) {
                override fun createQuery(): String {
                    return "INSERT INTO `disbursement_already_distributed_event` (`id`,`householdName`,`transactionHash`,`variant`,`lastDistributionDate`) VALUES (?,?,?,?,?)"
                }

                override fun bind(statement: SupportSQLiteStatement,
                    item: Any
                ) {
                    val event = item as DisbursementAlreadyDistributedEvent
                    if (event.eventId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, event.eventId.toLong())
                    }
                    if (event.householdName == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, event.householdName)
                    }
                    if (event.transactionHash == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, event.transactionHash)
                    }
                    if (event.variant == null) {
                        statement.bindNull(4)
                    } else {
                        // variantToString returns null only for a null argument, so the !! holds
                        // once the null branch above has been ruled out.
                        statement.bindString(4, DisbursementDaoImpl.variantToString(this@DisbursementDaoImpl, event.variant)!!)
                    }
                    // The Date becomes the long from Converters.dateToTimestamp. When that
                    // conversion yields null, the column gets NULL.
                    val createdAtTimestamp = Converters.dateToTimestamp(event.lastDistributionDate)
                    if (createdAtTimestamp == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindLong(5, createdAtTimestamp.toLong())
                    }
                }
            },
            object : EntityDeletionOrUpdateAdapter<Any>(db) {
                override fun createQuery(): String {
                    // Both id parameters receive the same eventId, so the row keeps its id and
                    // only the other four columns change.
                    return "UPDATE `disbursement_already_distributed_event` SET `id` = ?,`householdName` = ?,`transactionHash` = ?,`variant` = ?,`lastDistributionDate` = ? WHERE `id` = ?"
                }

                override fun bind(statement: SupportSQLiteStatement,
                    item: Any
                ) {
                    val event = item as DisbursementAlreadyDistributedEvent
                    if (event.eventId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, event.eventId.toLong())
                    }
                    if (event.householdName == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, event.householdName)
                    }
                    if (event.transactionHash == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, event.transactionHash)
                    }
                    if (event.variant == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, DisbursementDaoImpl.variantToString(this@DisbursementDaoImpl, event.variant)!!)
                    }
                    val createdAtTimestamp = Converters.dateToTimestamp(event.lastDistributionDate)
                    if (createdAtTimestamp == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindLong(5, createdAtTimestamp.toLong())
                    }
                    // The sixth parameter feeds WHERE id = ?. A null eventId makes it = NULL,
                    // which matches no row, so such an update changes nothing.
                    if (event.eventId == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindLong(6, event.eventId.toLong())
                    }
                }
            }
        )
    }

    public override suspend fun insertAll(items: ArrayList<DisbursementAlreadyDistributedEvent>) {
        // Runs IterableTransactionCallable with this DAO and the list inside a transaction.
        CoroutinesRoom.execute(this.db, true, IterableTransactionCallable(this, items))
    }

    public override suspend fun deleteAll() {
        // Removes every row in one transaction. The statement is released after endTransaction
        // whether or not the delete succeeded.
        CoroutinesRoom.execute(this.db, true, Callable<Unit> {
            val statement = deleteAllStatement.acquire()
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
                Unit
            } finally {
                db.endTransaction()
                deleteAllStatement.release(statement)
            }
        })
    }

    public override suspend fun findRecent(
        householdName: String?,
        transactionHash: String?,
        variant: String?,
        limit: Date
    ): List<DisbursementAlreadyDistributedEvent> {
        // An event matches when either its transactionHash or its householdName equals the given
        // value. The SQL binds the hash first, even though the method takes the name first. A null
        // for one of the two leaves only the other able to match. The variant is compared as text,
        // so only "FOOD" or "LNS" can match stored rows.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM disbursement_already_distributed_event WHERE (transactionHash = ? OR householdName = ?) AND lastDistributionDate > ? AND variant = ?", 4)
        if (transactionHash == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, transactionHash)
        }
        if (householdName == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, householdName)
        }
        // limit goes through the same Converters.n used when storing, so like values are compared. The
        // comparison is strict: an event stored with exactly this value is excluded.
        val limitMillis = Converters.dateToTimestamp(limit)
        if (limitMillis == null) {
            query.bindNull(3)
        } else {
            query.bindLong(3, limitMillis.toLong())
        }
        // The variant text is bound as given, not passed through variantToString, so callers must
        // pass the exact stored text.
        if (variant == null) {
            query.bindNull(4)
        } else {
            query.bindString(4, variant)
        }
        return CoroutinesRoom.execute(this.db, false, CancellationSignal(), Callable<List<DisbursementAlreadyDistributedEvent>> {
            val cursor: Cursor = query(db, query, false)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val householdNameIndex = getColumnIndexOrThrow(cursor, "householdName")
                val transactionHashIndex = getColumnIndexOrThrow(cursor, "transactionHash")
                val variantIndex = getColumnIndexOrThrow(cursor, "variant")
                val lastDistributionDateIndex = getColumnIndexOrThrow(cursor, "lastDistributionDate")
                val result = ArrayList<DisbursementAlreadyDistributedEvent>(cursor.count)
                while (cursor.moveToNext()) {
                    val rowId = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val rowHouseholdName = if (cursor.isNull(householdNameIndex)) null else cursor.getString(householdNameIndex)
                    val rowTransactionHash = if (cursor.isNull(transactionHashIndex)) null else cursor.getString(transactionHashIndex)
                    val variantValue: String? = cursor.getString(variantIndex)
                    // Turns the stored text back into the enum using the same strings that
                    // variantToString writes. Any other text throws IllegalArgumentException and
                    // aborts the whole read.
                    val rowVariant: TransactionVariant? = when (variantValue) {
                        null -> null
                        "LNS" -> TransactionVariant.LNS
                        "FOOD" -> TransactionVariant.FOOD
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + variantValue)
                    }
                    // The stored long is read only when the column is not NULL, then turned back
                    // into a Date by Converters.fromTimestamp.
                    val lastDistributionMillis = if (cursor.isNull(lastDistributionDateIndex)) null else cursor.getLong(lastDistributionDateIndex)
                    val lastDistributionDate = Converters.fromTimestamp(lastDistributionMillis)
                    // householdName, variant and lastDistributionDate are forced non-null here, so
                    // a NULL in any of them throws NullPointerException. id and transactionHash
                    // may stay null.
                    result.add(
                        DisbursementAlreadyDistributedEvent(
                            rowId,
                            rowHouseholdName!!,
                            rowTransactionHash,
                            rowVariant!!,
                            lastDistributionDate!!
                        )
                    )
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    public override suspend fun upsert(event: DisbursementAlreadyDistributedEvent) {
        // Runs ItemTransactionCallable with this DAO and the event inside a transaction.
        CoroutinesRoom.execute(this.db, true, ItemTransactionCallable(this, event))
    }

    /**
     * Clears the whole table and has no parameters to bind.
     */
    class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(
        database
    ) {
        override fun createQuery(): String {
            return "DELETE FROM disbursement_already_distributed_event"
        }
    }

    companion object {
        /**
         * Maps the enum to the text stored in the variant column, FOOD to "FOOD" and LNS to "LNS".
         * Null maps to null, though both bind methods check for null before calling.
         */
        @JvmStatic
        fun variantToString(
            dao: DisbursementDaoImpl,
            value: TransactionVariant?
        ): String? {
            return when (value) {
                null -> null
                TransactionVariant.FOOD -> "FOOD"
                TransactionVariant.LNS -> "LNS"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
            }
        }
    }
}
