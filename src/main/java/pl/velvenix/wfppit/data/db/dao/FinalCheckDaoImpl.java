/*
 * Stores and reads final_check rows through Room's coroutine API: addAll inserts a list, delete
 * removes one entity by id, deleteAll empties the table and getAll loads every row. Each operation
 * wraps its work in a Callable passed to CoroutinesRoom.execute, which resumes the continuation
 * with the Callable's result. Dates cross the database boundary as Long timestamps through the
 * static Converters methods: the insert adapter writes them and getAll reads them back. The
 * insertion adapter is shared with DeleteFinalCheckListCallable, which drives it for addAll.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.FinalCheckEntity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import pl.velvenix.wfppit.data.db.Converters;

public final class FinalCheckDaoImpl implements ItemDao {

    public final Converters dateConverter = new Converters();

    public final RoomDatabase database;

    /**
     * Binds all seven columns in the order of its INSERT column list, with id last.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes one row per entity, matching on id alone.
     */
    public final FinalCheckDeletionAdapter deletionAdapter;

    /**
     * A compiled DELETE for the whole table, shared and borrowed by deleteAll through acquire and
     * release.
     */
    public final FinalCheckClearStatement deleteAllStatement;

    /**
     * The adapters and the statement are built once per DAO against the same database.
     */
    public FinalCheckDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a row that breaks a table constraint stop the statement with an
                // exception; inside addAll's transaction the whole list is then rolled back.
                return "INSERT OR ABORT INTO `final_check` (`pinNumber`,`cardNumber`,`beneficiaryId`,`userId`,`date`,`distributionSiteId`,`id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final Object item) {
                final FinalCheckEntity entity = (FinalCheckEntity) item;
                // Placeholders are 1-based and follow the column list, from pinNumber first to id
                // seventh.
                if (entity.pinNumber == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.pinNumber);
                }
                if (entity.cardNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.cardNumber);
                }
                if (entity.beneficiaryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.beneficiaryId);
                }
                if (entity.userId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.userId);
                }
                // The Date is stored as the Long from Converters.dateToTimestamp; a null result
                // binds NULL.
                final Long _tmp = Converters.dateToTimestamp(entity.date);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (entity.distributionSiteId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.distributionSiteId);
                }
                if (entity.id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.id);
                }
            }
        };
        this.deletionAdapter = new FinalCheckDeletionAdapter(__db, 0);
        this.deleteAllStatement = new FinalCheckClearStatement(__db);
    }

    @Override
    public Object addAll(final ArrayList data,
            final Continuation continuation) {
        // The Callable inserts the list through insertionAdapter within one transaction, so the
        // true flag here pairs with an explicit transaction.
        return CoroutinesRoom.execute(this.database, true,
                new DeleteFinalCheckListCallable(this, data),
                continuation);
    }

    // Deletes the given entity through the deletion adapter.
    @Override
    public Object delete(final FinalCheckEntity finalCheckEntity,
            final Continuation<? super Unit> continuation) {
        // Only the entity's id reaches the SQL, so its other field values are ignored; an entity
        // whose id is null deletes nothing.
        return CoroutinesRoom.execute(
                this.database, true,
                (Callable<Unit>) new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            deletionAdapter.handle(finalCheckEntity);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            // Without setTransactionSuccessful, endTransaction rolls back, so a
                            // failed delete leaves the table unchanged.
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // Follows the same pattern as the basket DAO's deleteAll: acquire the shared statement,
        // run it in a transaction, release it in finally.
        return CoroutinesRoom.execute(
                this.database, true,
                (Callable<Unit>) new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                        database.beginTransaction();
                        try {
                            stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // Released after endTransaction so that the compiled statement is
                            // handed back for reuse even when the delete throws.
                            deleteAllStatement.release(stmt);
                        }
                    }
                }, continuation);
    }

    /**
     * Reads every final_check row in cursor order and maps each one to a FinalCheckEntity; an
     * empty table gives an empty list.
     */
    @Override
    public Object getAll(final Continuation<? super List<FinalCheckEntity>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM final_check";
        // The query has no placeholders, so the pooled query is acquired for zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag has Room run this on its query executor rather than the transaction one,
        // and the Callable opens no explicit transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                (Callable<List<FinalCheckEntity>>) new Callable<List<FinalCheckEntity>>() {
                    @Override
                    public List<FinalCheckEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false);
                        try {
                            // Indices are resolved by column name once; getColumnIndexOrThrow
                            // fails if a column is missing from the result.
                            final int _cursorIndexOfPinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pinNumber");
                            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                            final int _cursorIndexOfBeneficiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiaryId");
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                            final int _cursorIndexOfDistributionSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributionSiteId");
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final List<FinalCheckEntity> _result = new ArrayList<FinalCheckEntity>(
                                    _cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final FinalCheckEntity _item;
                                final String _tmpPinNumber;
                                if (_cursor.isNull(_cursorIndexOfPinNumber)) {
                                    _tmpPinNumber = null;
                                } else {
                                    _tmpPinNumber = _cursor.getString(_cursorIndexOfPinNumber);
                                }
                                final String _tmpCardNumber;
                                if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                                    _tmpCardNumber = null;
                                } else {
                                    _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                                }
                                final String _tmpBeneficiaryId;
                                if (_cursor.isNull(_cursorIndexOfBeneficiaryId)) {
                                    _tmpBeneficiaryId = null;
                                } else {
                                    _tmpBeneficiaryId = _cursor.getString(_cursorIndexOfBeneficiaryId);
                                }
                                final String _tmpUserId;
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpUserId = null;
                                } else {
                                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                }
                                final Long _tmpDate;
                                // A NULL date is kept as a null Long and handed as is to
                                // Converters.fromTimestamp.
                                if (_cursor.isNull(_cursorIndexOfDate)) {
                                    _tmpDate = null;
                                } else {
                                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                                }
                                final Date _tmpDate_1 = Converters.fromTimestamp(_tmpDate);
                                final String _tmpDistributionSiteId;
                                if (_cursor.isNull(_cursorIndexOfDistributionSiteId)) {
                                    _tmpDistributionSiteId = null;
                                } else {
                                    _tmpDistributionSiteId = _cursor.getString(_cursorIndexOfDistributionSiteId);
                                }
                                final Integer _tmpId;
                                // isNull is checked first so that a NULL id stays null instead of
                                // becoming a number from getInt.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                                }
                                _item = new FinalCheckEntity(_tmpPinNumber, _tmpCardNumber,
                                        _tmpBeneficiaryId, _tmpUserId, _tmpDate_1,
                                        _tmpDistributionSiteId, _tmpId);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query released even if a column lookup
                            // or conversion throws, and each getAll call acquires its own pooled
                            // query.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }
}
