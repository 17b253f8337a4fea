/*
 * Reads and writes the disbursement_default_basket table through Room's coroutine API: addAll
 * upserts a list, deleteAll clears the table and findByName loads the rows of one variant. Each
 * operation passes a Callable to CoroutinesRoom.execute, which runs it and resumes the
 * continuation with its result. The insert and update adapters bind the same five columns in the
 * same order. The variant is stored as the text FOOD or LNS, written by variantToString and parsed
 * back in findByName. The database and upsert adapter are shared with UpsertListCallable.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityUpsertionAdapter;
import app.data.entity.DisbursementAllowanceEntity;
import kotlin.Unit;
import pl.velvenix.wfppit.domain.model.TransactionVariant;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DisbursementBasketDaoImpl implements RecordDao {

    /**
     * Shared with UpsertListCallable, which opens and ends transactions on it directly.
     */
    public final RoomDatabase database;

    /**
     * Compiled once and shared, so each deleteAll must acquire it and release it afterwards.
     */
    public final DeleteAllBasketStatement deleteAllStatement;

    /**
     * Room's upsert adapter tries the insert adapter first and, when that hits a unique-key
     * conflict, runs the update adapter for the same entity instead.
     */
    public final EntityUpsertionAdapter upsertAdapter;

    public DisbursementBasketDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.deleteAllStatement = new DeleteAllBasketStatement(__db);
        this.upsertAdapter = new EntityUpsertionAdapter(
                new EntityInsertionAdapter(__db) {
                    @Override
                    public final String createQuery() {
                        // Plain INSERT with no conflict clause, so a duplicate id raises the
                        // constraint error that the upsert adapter turns into an update.
                        return "INSERT INTO `disbursement_default_basket` (`id`,`variant`,`name`,`amount`,`unit`) VALUES (?,?,?,?,?)";
                    }

                    @Override
                    public final void bind(final SupportSQLiteStatement statement,
                            final Object item) {
                        final DisbursementAllowanceEntity entity = (DisbursementAllowanceEntity) item;
                        // Placeholders are 1-based and follow the column list: id, variant, name,
                        // amount, unit.
                        if (entity.allowanceId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, entity.allowanceId);
                        }

                        if (entity.variant == null) {
                            statement.bindNull(2);
                        } else {
                            // The enum is stored as its text, FOOD or LNS, so findByName can map
                            // it back.
                            statement.bindString(2, DisbursementBasketDaoImpl.variantToString(
                                    DisbursementBasketDaoImpl.this,
                                    entity.variant));
                        }

                        if (entity.name == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.name);
                        }

                        // amount is a primitive double and is always bound, never NULL.
                        statement.bindDouble(4, entity.amount);

                        if (entity.unit == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, entity.unit);
                        }
                    }
                },
                new EntityDeletionOrUpdateAdapter(__db) {
                    @Override
                    public final String createQuery() {
                        // id fills both SET and WHERE, with placeholder 6 repeating it: for an
                        // entity with id 7, the row whose id is 7 is rewritten with all five
                        // values.
                        return "UPDATE `disbursement_default_basket` SET `id` = ?,`variant` = ?,`name` = ?,`amount` = ?,`unit` = ? WHERE `id` = ?";
                    }

                    @Override
                    public final void bind(final SupportSQLiteStatement statement,
                            final Object item) {
                        final DisbursementAllowanceEntity entity = (DisbursementAllowanceEntity) item;
                        if (entity.allowanceId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, entity.allowanceId);
                        }

                        if (entity.variant == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, DisbursementBasketDaoImpl.variantToString(
                                    DisbursementBasketDaoImpl.this,
                                    entity.variant));
                        }

                        if (entity.name == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.name);
                        }

                        statement.bindDouble(4, entity.amount);

                        if (entity.unit == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, entity.unit);
                        }
                        // Binds the WHERE id; a null id matches no row, since id = NULL is never
                        // true in SQL.
                        if (entity.allowanceId == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindLong(6, entity.allowanceId);
                        }
                    }
                });
    }

    @Override
    public Object addAll(final ArrayList data,
            final Continuation continuation) {
        // The true flag has Room run the Callable on its transaction executor, and
        // UpsertListCallable wraps the whole list in one transaction, so the list commits or fails
        // as a unit.
        return CoroutinesRoom.execute(
                this.database, true,
                new UpsertListCallable(this, data),
                continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // Clears the table with the shared delete-all statement inside one transaction and resumes
        // with Unit.
        return CoroutinesRoom.execute(
                this.database, true,
                (Callable<Unit>) new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The acquire happens before the try, so the finally only releases a
                        // statement that was actually obtained.
                        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                        database.beginTransaction();
                        try {
                            stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deleteAllStatement.release(stmt);
                        }
                    }
                }, continuation);
    }

    /**
     * Matches the given text against the variant column, not the name column, and returns every
     * matching row as an entity; when no row matches, the list is empty.
     */
    @Override
    public Object findByName(final String variant,
            final Continuation<? super List<DisbursementAllowanceEntity>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM disbursement_default_basket WHERE variant = ?";
        // Borrows a pooled query sized for one bound argument; the finally inside the Callable
        // gives it back after a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 0);
        // A null argument binds NULL, and variant = NULL is never true in SQL, so the result is
        // then empty.
        if (variant == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, variant);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The CancellationSignal lets Room cancel the running query if the coroutine is cancelled.
        return CoroutinesRoom.execute(database, true, _cancellationSignal,
                (Callable<List<DisbursementAllowanceEntity>>) new Callable<List<DisbursementAllowanceEntity>>() {
                    @Override
                    public List<DisbursementAllowanceEntity> call() throws Exception {
                        // The read runs in an explicit transaction, which is marked successful
                        // only after every row has converted.
                        database.beginTransaction();
                        try {
                            final Cursor _cursor = DBUtil.query(database, _statement, false);
                            try {
                                // Column positions are looked up by name once, before the loop; a
                                // missing column throws rather than reading the wrong one.
                                final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                                final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
                                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                                final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                                final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                                // Presized to the row count so that adding rows never grows the
                                // list.
                                final List<DisbursementAllowanceEntity> _result = new ArrayList<DisbursementAllowanceEntity>(
                                        _cursor.getCount());
                                while (_cursor.moveToNext()) {
                                    final DisbursementAllowanceEntity _item;
                                    final Integer _tmpAllowanceId;
                                    // isNull is checked first so that a NULL id becomes null
                                    // rather than a number.
                                    if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
                                        _tmpAllowanceId = null;
                                    } else {
                                        _tmpAllowanceId = _cursor.getInt(
                                                _cursorIndexOfAllowanceId);
                                    }
                                    final TransactionVariant _tmpVariant;
                                    // Only the exact texts LNS and FOOD map back; lowercase food,
                                    // for example, falls through to the throw below.
                                    final String _tmp = _cursor.getString(_cursorIndexOfVariant);
                                    if (_tmp == null) {
                                        _tmpVariant = null;
                                    } else if (_tmp.equals("LNS")) {
                                        _tmpVariant = TransactionVariant.LNS;
                                    } else if (_tmp.equals("FOOD")) {
                                        _tmpVariant = TransactionVariant.FOOD;
                                    } else {
                                        // Throwing here leaves the transaction unmarked, so it
                                        // ends without success and the caller gets the exception
                                        // instead of a partial list.
                                        throw new IllegalArgumentException(
                                                "Can't convert value to enum, unknown value: " + _tmp);
                                    }
                                    final String _tmpName;
                                    if (_cursor.isNull(_cursorIndexOfName)) {
                                        _tmpName = null;
                                    } else {
                                        _tmpName = _cursor.getString(_cursorIndexOfName);
                                    }
                                    final double _tmpAmount;
                                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                                    final String _tmpUnit;
                                    if (_cursor.isNull(_cursorIndexOfUnit)) {
                                        _tmpUnit = null;
                                    } else {
                                        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                                    }
                                    _item = new DisbursementAllowanceEntity(_tmpAllowanceId,
                                            _tmpVariant, _tmpName, _tmpAmount, _tmpUnit);
                                    _result.add(_item);
                                }
                                database.setTransactionSuccessful();
                                return _result;
                            } finally {
                                // The cursor is closed and the pooled query released whether
                                // conversion succeeds or throws.
                                _cursor.close();
                                _statement.release();
                            }
                        } finally {
                            // Runs after the cursor is closed, ending the transaction opened
                            // above.
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * Maps the enum to the text stored in the variant column, the reverse of the parsing in
     * findByName; both adapters call it with the enclosing DAO.
     */
    public static String variantToString(final DisbursementBasketDaoImpl dao,
            final TransactionVariant value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case FOOD:
                return "FOOD";
            case LNS:
                return "LNS";
            // Any constant other than FOOD and LNS fails here rather than being stored as text
            // that findByName could not read back.
            default:
                throw new IllegalArgumentException(
                        "Can't convert enum to string, unknown enum value: " + value);
        }
    }
}
