/*
 * Loads at most one box together with its payment instruments for a prepared query. The main query
 * and the instrument lookup run in one transaction so that both see the same data. Like the paging
 * source, it gathers the box keys first, lets the DAO fill one list per key, and then builds the
 * result from the first row only. The query is returned to Room's pool when call finishes.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.entity.BoxEntity;
import app.data.entity.BoxWithPaymentInstruments;
import app.data.entity.PaymentInstrumentEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class BoxWithItemsCallable implements Callable<BoxWithPaymentInstruments> {
    public final BoxDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BoxWithItemsCallable(BoxDaoImpl boxDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = boxDaoImpl;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final BoxWithPaymentInstruments call() {
        BoxDaoImpl boxDaoImpl = this.dao;
        RoomDatabase roomDatabase = boxDaoImpl.database;
        // The transaction spans both the box query and loadPaymentInstruments, so a write landing
        // between them cannot make the instruments disagree with the box row.
        roomDatabase.beginTransaction();
        try {
            RoomSQLiteQuery roomQuery = this.query;
            Cursor cursor = DBUtil.query(roomDatabase, roomQuery, true);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "key");
                int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                int numberIndex = CursorUtil.getColumnIndex(cursor, "number");
                int oldNumberIndex = CursorUtil.getColumnIndex(cursor, "oldNumber");
                int boxTabIndex = CursorUtil.getColumnIndex(cursor, "boxTab");
                int lastFromOfficeIdIndex = CursorUtil.getColumnIndex(cursor, "lastFromOfficeId");
                int lastToOfficeIdIndex = CursorUtil.getColumnIndex(cursor, "lastToOfficeId");
                int lastActionDateIndex = CursorUtil.getColumnIndex(cursor, "lastActionDate");
                int subTypeIndex = CursorUtil.getColumnIndex(cursor, "subType");
                ArrayMap<String, ArrayList<PaymentInstrumentEntity>> instrumentsByKey = new ArrayMap<>();
                // Walks every row, not only the first, so instruments are loaded for each key the
                // query returns even though only one box is built.
                while (cursor.moveToNext()) {
                    String key = cursor.getString(keyIndex);
                    ArrayList<PaymentInstrumentEntity> instruments = instrumentsByKey.getOrDefault(key, null);
                    if (instruments == null) {
                        instruments = new ArrayList<>();
                        instrumentsByKey.put(key, instruments);
                    }
                }
                cursor.moveToPosition(-1);
                boxDaoImpl.loadPaymentInstruments(instrumentsByKey);
                // Stays null when the query matches no row, and call returns null in that case.
                BoxWithPaymentInstruments boxWithPaymentInstruments = null;
                if (cursor.moveToFirst()) {
                    BoxEntity boxEntity = new BoxEntity(cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex), cursor.isNull(oldNumberIndex) ? null : cursor.getString(oldNumberIndex), cursor.isNull(boxTabIndex) ? null : cursor.getString(boxTabIndex), cursor.isNull(lastFromOfficeIdIndex) ? null : cursor.getString(lastFromOfficeIdIndex), cursor.isNull(lastToOfficeIdIndex) ? null : cursor.getString(lastToOfficeIdIndex), cursor.isNull(lastActionDateIndex) ? null : cursor.getString(lastActionDateIndex), cursor.isNull(subTypeIndex) ? null : cursor.getString(subTypeIndex));
                    // Read again from the first row, so the lookup uses the same key the first
                    // pass put in the map.
                    ArrayList<PaymentInstrumentEntity> paymentInstruments = instrumentsByKey.getOrDefault(cursor.getString(keyIndex), null);
                    if (paymentInstruments == null) {
                        paymentInstruments = new ArrayList<>();
                    }
                    boxWithPaymentInstruments = new BoxWithPaymentInstruments(boxEntity, paymentInstruments);
                }
                // Marked successful only once the result is built; an exception while reading
                // skips this, and the outer endTransaction then rolls back.
                boxDaoImpl.database.setTransactionSuccessful();
                return boxWithPaymentInstruments;
            } finally {
                // Closes the cursor and releases the query even when reading fails; the outer
                // finally then ends the transaction.
                cursor.close();
                roomQuery.release();
            }
        } finally {
            boxDaoImpl.database.endTransaction();
        }
    }
}
