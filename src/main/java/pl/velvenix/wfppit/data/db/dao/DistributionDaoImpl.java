/*
 * Room data-access code for the `distribution` table and its child `witness` rows, with every
 * operation run through Room's coroutine helpers so callers get suspending results. Writes go
 * through adapters built once in the constructor: a 17-column distribution insert, a witness
 * insert and a delete-by-id adapter, each used inside an explicit begin, mark-successful, end
 * transaction so a failure rolls the whole batch back. Distribution reads map each column by name
 * into DistributionEntity. getDistributions also collects the row ids, loads matching witnesses in
 * batches through fetchWitnesses and pairs each distribution with its list. Dates travel as long
 * timestamps through Converters in both directions.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.data.entity.DistributionEntity;
import app.data.entity.DistributionWithWitnessesEntity;
import app.data.entity.WitnessEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import pl.velvenix.wfppit.data.db.Converters;

/**
 * Implements the abstract DistributionDao; add and delete wrap the base class's own logic in a
 * transaction, while the other overrides issue their SQL directly.
 */
@SuppressWarnings("unchecked")
public final class DistributionDaoImpl extends DistributionDao {
    /**
     * Every method and adapter here runs its statements, transactions and queries against this one
     * database.
     */
    public final RoomDatabase db;

    /**
     * Raw-typed, so bind receives Object and casts it; insertAndReturnId on this adapter gives
     * insertItem the new row id.
     */
    public final EntityInsertionAdapter insertionAdapterOfDistribution;

    /**
     * Only updateDistributions uses this adapter, to insert witness rows in bulk.
     */
    public final WitnessInsertAdapter insertionAdapterOfWitness;

    /**
     * Used by markDeleted; each entity passed to it removes the row whose id matches.
     */
    public final DistributionDeleteAdapter deletionAdapterOfDistribution;

    public final Converters dateConverter = new Converters();

    /**
     * All adapters are built here against the same database, so their SQL and bind logic are fixed
     * before any DAO method runs.
     */
    public DistributionDaoImpl(final RoomDatabase db) {
        this.db = db;
        // Anonymous subclass: createQuery supplies the statement text and bind copies one entity's
        // fields into it for each row inserted.
        this.insertionAdapterOfDistribution = new EntityInsertionAdapter(db) {
            @Override
            public final String createQuery() {
                // Seventeen placeholders, filled by bind in this column order with `date` at
                // position 1 and `id` at 17; adding a column means extending both the list and the
                // numbering in bind. OR ABORT makes a constraint conflict throw instead of
                // replacing or skipping the row.
                return "INSERT OR ABORT INTO `distribution` (`date`,`householdId`,`paymentInstrumentId`,`beneficiaryId`,`beneficiaryDocumentIdNumber`,`beneficiaryDocumentIdType`,`beneficiaryDocumentLogAction`,`idType`,`idNumber`,`name`,`firstName`,`lastName`,`birthDate`,`gender`,`phoneNumber`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object item) {
                // Because the adapter is raw-typed, passing anything other than a
                // DistributionEntity fails here with a ClassCastException.
                final DistributionEntity value = (DistributionEntity) item;
                // Dates are stored as long timestamps; when the converter yields null, SQL NULL is
                // bound, and each nullable field below follows the same null check.
                final Long _tmp = Converters.dateToTimestamp(value.date);
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                if (value.householdId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.householdId);
                }
                if (value.paymentInstrumentId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.paymentInstrumentId);
                }
                if (value.beneficiaryId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.beneficiaryId);
                }
                if (value.beneficiaryDocumentIdNumber == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.beneficiaryDocumentIdNumber);
                }
                if (value.beneficiaryDocumentIdType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.beneficiaryDocumentIdType);
                }
                if (value.beneficiaryDocumentLogAction == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.beneficiaryDocumentLogAction);
                }
                if (value.idType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.idType);
                }
                if (value.idNumber == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.idNumber);
                }
                if (value.name == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.name);
                }
                if (value.firstName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.firstName);
                }
                if (value.lastName == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.lastName);
                }
                // birthDate goes through the same timestamp conversion as `date`, into position
                // 13.
                final Long _tmp_1 = Converters.dateToTimestamp(value.birthDate);
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
                if (value.gender == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.gender);
                }
                if (value.phoneNumber == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.phoneNumber);
                }
                if (value.userId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.userId);
                }
                // A null id is bound as NULL rather than skipped, so the placeholder count stays
                // at 17 for every entity.
                if (value.id == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.id);
                }
            }
        };
        this.insertionAdapterOfWitness = new WitnessInsertAdapter(db, 1);
        this.deletionAdapterOfDistribution = new DistributionDeleteAdapter(db, 0);
        // The update adapter is built but never kept.
        new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public final String createQuery() {
                // Eighteen placeholders: the first 17 set every column, and the last selects the
                // row by its id.
                return "UPDATE OR ABORT `distribution` SET `date` = ?,`householdId` = ?,`paymentInstrumentId` = ?,`beneficiaryId` = ?,`beneficiaryDocumentIdNumber` = ?,`beneficiaryDocumentIdType` = ?,`beneficiaryDocumentLogAction` = ?,`idType` = ?,`idNumber` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`birthDate` = ?,`gender` = ?,`phoneNumber` = ?,`userId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object item) {
                // Positions 1 to 17 repeat the insert adapter's binding exactly, so the two column
                // lists must change together.
                final DistributionEntity value = (DistributionEntity) item;
                final Long _tmp = Converters.dateToTimestamp(value.date);
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                if (value.householdId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.householdId);
                }
                if (value.paymentInstrumentId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.paymentInstrumentId);
                }
                if (value.beneficiaryId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.beneficiaryId);
                }
                if (value.beneficiaryDocumentIdNumber == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.beneficiaryDocumentIdNumber);
                }
                if (value.beneficiaryDocumentIdType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.beneficiaryDocumentIdType);
                }
                if (value.beneficiaryDocumentLogAction == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.beneficiaryDocumentLogAction);
                }
                if (value.idType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.idType);
                }
                if (value.idNumber == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.idNumber);
                }
                if (value.name == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.name);
                }
                if (value.firstName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.firstName);
                }
                if (value.lastName == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.lastName);
                }
                final Long _tmp_1 = Converters.dateToTimestamp(value.birthDate);
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
                if (value.gender == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.gender);
                }
                if (value.phoneNumber == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.phoneNumber);
                }
                if (value.userId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.userId);
                }
                if (value.id == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.id);
                }
                // id is bound twice: position 17 writes the column back with the same value and
                // position 18 drives the WHERE clause; a null id matches no row, since `id = NULL`
                // is never true in SQL.
                if (value.id == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, value.id);
                }
            }
        };
    }

    /**
     * Inserts one distribution and returns its new row id through the continuation.
     */
    @Override
    public Object insertItem(final DistributionEntity distribution,
            final Continuation<? super Long> $completion) {
        // The true flag runs the callable on Room's transaction dispatcher; the callable still
        // opens its own transaction around the insert.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns, so an abort from
                // a conflict arrives at endTransaction unmarked and is rolled back.
                db.beginTransaction();
                try {
                    final Long _result = insertionAdapterOfDistribution.insertAndReturnId(distribution);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object add(DistributionWithWitnessesEntity distribution,
            Continuation<? super Long> $completion) {
        // Runs the inherited add inside withTransaction, so every DAO call it makes commits
        // together or, if one throws, all roll back. DistributionDaoImpl.super reaches the base
        // implementation rather than this override, so there is no recursion; the lambda passes on
        // the continuation withTransaction supplies.
        return RoomDatabaseKt.withTransaction(db, __cont -> DistributionDaoImpl.super.add(distribution, __cont), $completion);
    }

    /**
     * Inserts the given witnesses as new `witness` rows in one transaction; no `distribution` row
     * is written.
     */
    @Override
    public Object updateDistributions(final List<WitnessEntity> witnesses,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // insert runs the same statement once per list element; if any row conflicts,
                    // the exception skips setTransactionSuccessful and the rows already inserted
                    // in this batch roll back too. An empty list commits with no change.
                    insertionAdapterOfWitness.insert(witnesses);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(ArrayList items, Continuation $completion) {
        // Same transaction wrapping as add, around the inherited delete; the raw ArrayList and
        // Continuation are passed straight through.
        return RoomDatabaseKt.withTransaction(db, __cont -> DistributionDaoImpl.super.delete(items, __cont), $completion);
    }

    /**
     * Removes the given distributions by id in one transaction; the rows are deleted, not flagged.
     */
    @Override
    public Object markDeleted(final List<DistributionEntity> distributions,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handleMultiple runs the DELETE once per entity; an entity with a null id
                    // removes nothing, and an empty list commits with no change.
                    deletionAdapterOfDistribution.handleMultiple(distributions);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByIds(final ArrayList ids, Continuation $completion) {
        // Hands this DAO and the ids to DeleteWitnessesByIdsCallable and runs it with the
        // in-transaction flag set; what gets deleted is decided inside that callable.
        return CoroutinesRoom.execute(db, true, new DeleteWitnessesByIdsCallable(this, ids), $completion);
    }

    /**
     * Reads every distribution without witnesses as a single query, so the transaction flag is
     * false.
     */
    @Override
    public Object getItems(Continuation<? super List<DistributionEntity>> continuation) {
        final String _sql = "SELECT * FROM distribution";
        // No bind arguments; the pooled query object is released in the finally block after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Handed to CoroutinesRoom.execute so cancelling the calling coroutine can cancel the
        // signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DistributionEntity>>() {
            @Override
            public List<DistributionEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    // Each column's position is resolved from its name once, before the loop, so
                    // the order of columns returned by SELECT * does not matter.
                    final int _cursorIndexOfDate = CursorColumns.columnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfHouseholdId = CursorColumns.columnIndexOrThrow(_cursor, "householdId");
                    final int _cursorIndexOfPaymentInstrumentId = CursorColumns.columnIndexOrThrow(_cursor, "paymentInstrumentId");
                    final int _cursorIndexOfBeneficiaryId = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryId");
                    final int _cursorIndexOfBeneficiaryDocumentIdNumber = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryDocumentIdNumber");
                    final int _cursorIndexOfBeneficiaryDocumentIdType = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryDocumentIdType");
                    final int _cursorIndexOfBeneficiaryDocumentLogAction = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryDocumentLogAction");
                    final int _cursorIndexOfIdType = CursorColumns.columnIndexOrThrow(_cursor, "idType");
                    final int _cursorIndexOfIdNumber = CursorColumns.columnIndexOrThrow(_cursor, "idNumber");
                    final int _cursorIndexOfName = CursorColumns.columnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFirstName = CursorColumns.columnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorColumns.columnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfBirthDate = CursorColumns.columnIndexOrThrow(_cursor, "birthDate");
                    final int _cursorIndexOfGender = CursorColumns.columnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfPhoneNumber = CursorColumns.columnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfUserId = CursorColumns.columnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfId = CursorColumns.columnIndexOrThrow(_cursor, "id");
                    // getCount only presizes the list; rows are appended as moveToNext advances,
                    // and an empty table yields an empty list.
                    final List<DistributionEntity> _result = new ArrayList<DistributionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DistributionEntity _item;
                        final Date _tmp;
                        final Long _tmp_1;
                        // A NULL column gives a null timestamp, which fromTimestamp turns into the
                        // entity's Date; every other nullable column is checked with isNull before
                        // it is read.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                        }
                        _tmp = Converters.fromTimestamp(_tmp_1);
                        final String _tmpHouseholdId;
                        if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                            _tmpHouseholdId = null;
                        } else {
                            _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId);
                        }
                        final String _tmpPaymentInstrumentId;
                        if (_cursor.isNull(_cursorIndexOfPaymentInstrumentId)) {
                            _tmpPaymentInstrumentId = null;
                        } else {
                            _tmpPaymentInstrumentId = _cursor.getString(_cursorIndexOfPaymentInstrumentId);
                        }
                        final String _tmpBeneficiaryId;
                        if (_cursor.isNull(_cursorIndexOfBeneficiaryId)) {
                            _tmpBeneficiaryId = null;
                        } else {
                            _tmpBeneficiaryId = _cursor.getString(_cursorIndexOfBeneficiaryId);
                        }
                        final String _tmpBeneficiaryDocumentIdNumber;
                        if (_cursor.isNull(_cursorIndexOfBeneficiaryDocumentIdNumber)) {
                            _tmpBeneficiaryDocumentIdNumber = null;
                        } else {
                            _tmpBeneficiaryDocumentIdNumber = _cursor.getString(_cursorIndexOfBeneficiaryDocumentIdNumber);
                        }
                        final String _tmpBeneficiaryDocumentIdType;
                        if (_cursor.isNull(_cursorIndexOfBeneficiaryDocumentIdType)) {
                            _tmpBeneficiaryDocumentIdType = null;
                        } else {
                            _tmpBeneficiaryDocumentIdType = _cursor.getString(_cursorIndexOfBeneficiaryDocumentIdType);
                        }
                        final String _tmpBeneficiaryDocumentLogAction;
                        if (_cursor.isNull(_cursorIndexOfBeneficiaryDocumentLogAction)) {
                            _tmpBeneficiaryDocumentLogAction = null;
                        } else {
                            _tmpBeneficiaryDocumentLogAction = _cursor.getString(_cursorIndexOfBeneficiaryDocumentLogAction);
                        }
                        final String _tmpIdType;
                        if (_cursor.isNull(_cursorIndexOfIdType)) {
                            _tmpIdType = null;
                        } else {
                            _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
                        }
                        final String _tmpIdNumber;
                        if (_cursor.isNull(_cursorIndexOfIdNumber)) {
                            _tmpIdNumber = null;
                        } else {
                            _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final Date _tmpBirthDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfBirthDate);
                        }
                        _tmpBirthDate = Converters.fromTimestamp(_tmp_2);
                        final String _tmpGender;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender = null;
                        } else {
                            _tmpGender = _cursor.getString(_cursorIndexOfGender);
                        }
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            // id is read with getInt and stays null for a NULL column.
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // Constructor arguments follow the table's column order, with id last.
                        _item = new DistributionEntity(_tmp, _tmpHouseholdId, _tmpPaymentInstrumentId, _tmpBeneficiaryId, _tmpBeneficiaryDocumentIdNumber, _tmpBeneficiaryDocumentIdType, _tmpBeneficiaryDocumentLogAction, _tmpIdType, _tmpIdNumber, _tmpName, _tmpFirstName, _tmpLastName, _tmpBirthDate, _tmpGender, _tmpPhoneNumber, _tmpUserId, _tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released even if mapping a row
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns each distribution paired with its witnesses, reading both tables inside one
     * transaction so the witness queries see the same data as the distribution query.
     */
    @Override
    public Object getDistributions(
            Continuation<? super List<DistributionWithWitnessesEntity>> continuation) {
        final String _sql = "SELECT * FROM distribution";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Opens an explicit transaction because it runs the distribution query and then one or
        // more witness queries.
        return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<DistributionWithWitnessesEntity>>() {
            @Override
            public List<DistributionWithWitnessesEntity> call() throws Exception {
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorIndexOfDate = CursorColumns.columnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfHouseholdId = CursorColumns.columnIndexOrThrow(_cursor, "householdId");
                        final int _cursorIndexOfPaymentInstrumentId = CursorColumns.columnIndexOrThrow(_cursor, "paymentInstrumentId");
                        final int _cursorIndexOfBeneficiaryId = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryId");
                        final int _cursorIndexOfBeneficiaryDocumentIdNumber = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryDocumentIdNumber");
                        final int _cursorIndexOfBeneficiaryDocumentIdType = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryDocumentIdType");
                        final int _cursorIndexOfBeneficiaryDocumentLogAction = CursorColumns.columnIndexOrThrow(_cursor, "beneficiaryDocumentLogAction");
                        final int _cursorIndexOfIdType = CursorColumns.columnIndexOrThrow(_cursor, "idType");
                        final int _cursorIndexOfIdNumber = CursorColumns.columnIndexOrThrow(_cursor, "idNumber");
                        final int _cursorIndexOfName = CursorColumns.columnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfFirstName = CursorColumns.columnIndexOrThrow(_cursor, "firstName");
                        final int _cursorIndexOfLastName = CursorColumns.columnIndexOrThrow(_cursor, "lastName");
                        final int _cursorIndexOfBirthDate = CursorColumns.columnIndexOrThrow(_cursor, "birthDate");
                        final int _cursorIndexOfGender = CursorColumns.columnIndexOrThrow(_cursor, "gender");
                        final int _cursorIndexOfPhoneNumber = CursorColumns.columnIndexOrThrow(_cursor, "phoneNumber");
                        final int _cursorIndexOfUserId = CursorColumns.columnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfId = CursorColumns.columnIndexOrThrow(_cursor, "id");
                        // First pass: one empty list per distinct non-null id, keyed by that id; a
                        // repeated id reuses its list, so fetchWitnesses asks for each id only
                        // once.
                        final LongSparseArray<ArrayList<WitnessEntity>> _collectionWitnesses = new LongSparseArray<ArrayList<WitnessEntity>>();
                        while (_cursor.moveToNext()) {
                            // Rows with a NULL id get no map entry and are never queried for
                            // witnesses.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<WitnessEntity> _tmpRelation = _collectionWitnesses.get(_tmpKey, null);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<WitnessEntity>();
                                    _collectionWitnesses.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // again at row one; without it the second pass would see no rows.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place; the map keeps the same list objects that the
                        // second pass reads back by id.
                        fetchWitnesses(_collectionWitnesses);
                        final List<DistributionWithWitnessesEntity> _result = new ArrayList<DistributionWithWitnessesEntity>(_cursor.getCount());
                        // Second pass builds each entity with the same per-column mapping as
                        // getItems.
                        while (_cursor.moveToNext()) {
                            final DistributionEntity _item;
                            final Date _tmp;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                            }
                            _tmp = Converters.fromTimestamp(_tmp_1);
                            final String _tmpHouseholdId;
                            if (_cursor.isNull(_cursorIndexOfHouseholdId)) {
                                _tmpHouseholdId = null;
                            } else {
                                _tmpHouseholdId = _cursor.getString(_cursorIndexOfHouseholdId);
                            }
                            final String _tmpPaymentInstrumentId;
                            if (_cursor.isNull(_cursorIndexOfPaymentInstrumentId)) {
                                _tmpPaymentInstrumentId = null;
                            } else {
                                _tmpPaymentInstrumentId = _cursor.getString(_cursorIndexOfPaymentInstrumentId);
                            }
                            final String _tmpBeneficiaryId;
                            if (_cursor.isNull(_cursorIndexOfBeneficiaryId)) {
                                _tmpBeneficiaryId = null;
                            } else {
                                _tmpBeneficiaryId = _cursor.getString(_cursorIndexOfBeneficiaryId);
                            }
                            final String _tmpBeneficiaryDocumentIdNumber;
                            if (_cursor.isNull(_cursorIndexOfBeneficiaryDocumentIdNumber)) {
                                _tmpBeneficiaryDocumentIdNumber = null;
                            } else {
                                _tmpBeneficiaryDocumentIdNumber = _cursor.getString(_cursorIndexOfBeneficiaryDocumentIdNumber);
                            }
                            final String _tmpBeneficiaryDocumentIdType;
                            if (_cursor.isNull(_cursorIndexOfBeneficiaryDocumentIdType)) {
                                _tmpBeneficiaryDocumentIdType = null;
                            } else {
                                _tmpBeneficiaryDocumentIdType = _cursor.getString(_cursorIndexOfBeneficiaryDocumentIdType);
                            }
                            final String _tmpBeneficiaryDocumentLogAction;
                            if (_cursor.isNull(_cursorIndexOfBeneficiaryDocumentLogAction)) {
                                _tmpBeneficiaryDocumentLogAction = null;
                            } else {
                                _tmpBeneficiaryDocumentLogAction = _cursor.getString(_cursorIndexOfBeneficiaryDocumentLogAction);
                            }
                            final String _tmpIdType;
                            if (_cursor.isNull(_cursorIndexOfIdType)) {
                                _tmpIdType = null;
                            } else {
                                _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
                            }
                            final String _tmpIdNumber;
                            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
                                _tmpIdNumber = null;
                            } else {
                                _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpFirstName;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            }
                            final Date _tmpBirthDate;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfBirthDate);
                            }
                            _tmpBirthDate = Converters.fromTimestamp(_tmp_2);
                            final String _tmpGender;
                            if (_cursor.isNull(_cursorIndexOfGender)) {
                                _tmpGender = null;
                            } else {
                                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                            }
                            final String _tmpPhoneNumber;
                            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                _tmpPhoneNumber = null;
                            } else {
                                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            }
                            final String _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            final Integer _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            _item = new DistributionEntity(_tmp, _tmpHouseholdId, _tmpPaymentInstrumentId, _tmpBeneficiaryId, _tmpBeneficiaryDocumentIdNumber, _tmpBeneficiaryDocumentIdType, _tmpBeneficiaryDocumentLogAction, _tmpIdType, _tmpIdNumber, _tmpName, _tmpFirstName, _tmpLastName, _tmpBirthDate, _tmpGender, _tmpPhoneNumber, _tmpUserId, _tmpId);
                            final ArrayList<WitnessEntity> _tmpWitnesses;
                            // Rows with a NULL id skip the lookup and get a fresh empty list, so
                            // the witness list handed out is never null.
                            final boolean _tmp_3 = !_cursor.isNull(_cursorIndexOfId);
                            if (_tmp_3) {
                                // Rows sharing an id receive the same list object, so a change to
                                // one pair's witnesses shows in the other's.
                                _tmpWitnesses = _collectionWitnesses.get(_cursor.getLong(_cursorIndexOfId), null);
                            } else {
                                _tmpWitnesses = null;
                            }
                            final ArrayList<WitnessEntity> _tmpWitnessesCollection = _tmpWitnesses != null ? _tmpWitnesses : new ArrayList<WitnessEntity>();
                            final DistributionWithWitnessesEntity _item_1 = new DistributionWithWitnessesEntity(_item, _tmpWitnessesCollection);
                            _result.add(_item_1);
                        }
                        // Marked successful only after every row is built; an exception in either
                        // pass leaves the transaction unmarked.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    // The inner finally closes the cursor first, then this one ends the
                    // transaction.
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Fills each list in _map with the witnesses whose witnessDistributionId equals its key; it
     * returns nothing and writes only into those lists.
     */
    public final void fetchWitnesses(LongSparseArray<ArrayList<WitnessEntity>> _map) {
        // No keys means no query; this also ends the recursion on an empty chunk.
        if (_map.isEmpty()) {
            return;
        }
        // Larger key sets are queried in chunks to stay within the bind-parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each chunk holds the same list references as _map, so witnesses found by the
            // recursive call land in the caller's lists. With the limit at 999, 2500 keys go out
            // as chunks of 999, 999 and 502.
            LongSparseArray<ArrayList<WitnessEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<WitnessEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is queried at once, then replaced by a new map so the next keys
                // start an empty chunk.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchWitnesses(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<WitnessEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk; skipped when the key count is an exact multiple of the
            // limit, because the loop has already sent every key.
            if (_tmpIndex > 0) {
                fetchWitnesses(_tmpInnerMap);
            }
            // Returning here keeps the oversized map from ever being bound as a single query.
            return;
        }
        // The column order in this SELECT fixes the hard-coded indexes 0 to 5 used below.
        final StringBuilder _stringBuilder = new StringBuilder().append("SELECT `idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId`,`id` FROM `witness` WHERE `witnessDistributionId` IN (");
        final int _inputSize = _map.size();
        // One placeholder per key, comma separated: three keys give `IN (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count, since the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind positions start at 1 and follow keyAt order, matching the placeholder order.
        int _argIndex = 1;
        for (int _item = 0; _item < _map.size(); _item++) {
            final long _item_1 = _map.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        // A plain query with no transaction of its own; getDistributions calls this inside its
        // transaction.
        final Cursor _cursor = DBUtil.query(db, _stmt, false);
        try {
            // If the result has no key column, every list stays as it was, and the finally block
            // still closes the cursor.
            final int _itemKeyIndex = CursorColumns.columnIndex(_cursor, "witnessDistributionId");
            if (_itemKeyIndex == (-1)) {
                return;
            }
            // Fixed positions, correct only while the SELECT list above keeps this order.
            final int _cursorIndexOfIdNumber = 0;
            final int _cursorIndexOfIdType = 1;
            final int _cursorIndexOfFirstName = 2;
            final int _cursorIndexOfLastName = 3;
            final int _cursorIndexOfWitnessDistributionId = 4;
            final int _cursorIndexOfId = 5;
            while (_cursor.moveToNext()) {
                // A row is added only when its key is non-null and maps to a list in _map.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<WitnessEntity> _tmpRelation = _map.get(_tmpKey, null);
                    if (_tmpRelation != null) {
                        final WitnessEntity _item_2;
                        final String _tmpIdNumber;
                        if (_cursor.isNull(_cursorIndexOfIdNumber)) {
                            _tmpIdNumber = null;
                        } else {
                            _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
                        }
                        final String _tmpIdType;
                        if (_cursor.isNull(_cursorIndexOfIdType)) {
                            _tmpIdType = null;
                        } else {
                            _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final Integer _tmpWitnessDistributionId;
                        if (_cursor.isNull(_cursorIndexOfWitnessDistributionId)) {
                            _tmpWitnessDistributionId = null;
                        } else {
                            _tmpWitnessDistributionId = _cursor.getInt(_cursorIndexOfWitnessDistributionId);
                        }
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // Constructor order differs from the SELECT order: the distribution id and
                        // the id come first, then the four text fields.
                        _item_2 = new WitnessEntity(_tmpWitnessDistributionId, _tmpId, _tmpIdNumber, _tmpIdType, _tmpFirstName, _tmpLastName);
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            // Runs on every exit, including the early return when the key column is absent.
            _cursor.close();
        }
    }
}
