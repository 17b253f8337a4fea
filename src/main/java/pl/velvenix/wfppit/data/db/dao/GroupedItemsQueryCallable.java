/*
 * Runs a prepared box query and returns each box row paired with its payment instruments. It reads
 * the cursor twice inside one transaction. The first pass gathers the distinct box keys into a map
 * of empty lists, and that map is handed to the DAO's loadPaymentInstruments. The second pass
 * builds BoxEntity objects and attaches the list stored under each row's key. The cursor and the
 * pooled statement are released on every exit, and the transaction is marked successful only after
 * all rows are built.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.BoxEntity;
import app.data.entity.BoxWithPaymentInstruments;
import app.data.entity.PaymentInstrumentEntity;
import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * call releases the RoomSQLiteQuery it holds in its finally block, which returns it to Room's
 * query pool.
 */
public final class GroupedItemsQueryCallable implements Callable<List<BoxWithPaymentInstruments>> {
    public final RoomSQLiteQuery statement;
    public final BoxDaoImpl dao;

    public GroupedItemsQueryCallable(BoxDaoImpl boxDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = boxDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<BoxWithPaymentInstruments> call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        roomDatabase = this.dao.db;
        // The box query and the payment-instrument load both run inside this transaction, so they
        // read the same database state.
        roomDatabase.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.dao.db, this.statement, true);
            try {
                // Each lookup throws if the result lacks the named column, before any row is read.
                int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
                int _cursorIndexOfBoxTab = CursorUtil.getColumnIndexOrThrow(_cursor, "boxTab");
                int _cursorIndexOfLastFromOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFromOfficeId");
                int _cursorIndexOfLastToOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastToOfficeId");
                int _cursorIndexOfLastActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionDate");
                int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
                ArrayMap<String, ArrayList<PaymentInstrumentEntity>> paymentInstrumentsBoxAssociatedBox = new ArrayMap<>();
                // Collect box keys first so the related payment instruments can be loaded in one pass
                while (_cursor.moveToNext()) {
                    String key = _cursor.getString(_cursorIndexOfKey);
                    // Duplicate keys share one list. A second row with key "A" finds the list put
                    // there by the first row and adds nothing.
                    ArrayList<PaymentInstrumentEntity> orDefault = paymentInstrumentsBoxAssociatedBox.getOrDefault(key, null);
                    ArrayList<PaymentInstrumentEntity> _background = orDefault;
                    if (_background == null) {
                        ArrayList<PaymentInstrumentEntity> _background2 = new ArrayList<>();
                        paymentInstrumentsBoxAssociatedBox.put(key, _background2);
                    }
                }
                // Rewinds to before the first row, so the second loop's moveToNext starts again at
                // row one.
                _cursor.moveToPosition(-1);
                this.dao.loadPaymentInstruments(paymentInstrumentsBoxAssociatedBox);
                // The capacity is the row count, since there is one result per box row.
                List<BoxWithPaymentInstruments> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    String _tmpBoxKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                    String _tmpBoxId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                    String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
                    String _tmpOldNumber = _cursor.isNull(_cursorIndexOfOldNumber) ? null : _cursor.getString(_cursorIndexOfOldNumber);
                    String _tmpBoxTab = _cursor.isNull(_cursorIndexOfBoxTab) ? null : _cursor.getString(_cursorIndexOfBoxTab);
                    String _tmpLastFromOfficeId = _cursor.isNull(_cursorIndexOfLastFromOfficeId) ? null : _cursor.getString(_cursorIndexOfLastFromOfficeId);
                    String _tmpLastToOfficeId = _cursor.isNull(_cursorIndexOfLastToOfficeId) ? null : _cursor.getString(_cursorIndexOfLastToOfficeId);
                    String _tmpLastActionDate = _cursor.isNull(_cursorIndexOfLastActionDate) ? null : _cursor.getString(_cursorIndexOfLastActionDate);
                    String _tmpSubType = _cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType);
                    BoxEntity _item = new BoxEntity(_tmpBoxKey, _tmpBoxId, _tmpNumber, _tmpOldNumber, _tmpBoxTab, _tmpLastFromOfficeId, _tmpLastToOfficeId, _tmpLastActionDate, _tmpSubType);
                    // A key with no map entry after loading falls back to a new empty list, so
                    // every box gets a non-null list. Rows with the same key receive the same list
                    // object.
                    ArrayList<PaymentInstrumentEntity> orDefault2 = paymentInstrumentsBoxAssociatedBox.getOrDefault(_cursor.getString(_cursorIndexOfKey), null);
                    ArrayList<PaymentInstrumentEntity> _background3 = orDefault2;
                    if (_background3 == null) {
                        ArrayList<PaymentInstrumentEntity> _background4 = new ArrayList<>();
                        _background3 = _background4;
                    }
                    _result.add(new BoxWithPaymentInstruments(_item, _background3));
                }
                roomDatabase2 = this.dao.db;
                // Reached only when both passes finish. An exception in either pass skips it, and
                // the outer finally then rolls back.
                roomDatabase2.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                this.statement.release();
            }
        } finally {
            roomDatabase = this.dao.db;
            roomDatabase.endTransaction();
        }
    }
}
