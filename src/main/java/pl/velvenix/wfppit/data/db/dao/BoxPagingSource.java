/*
 * Turns each page of box rows loaded by Room's limit/offset paging into boxes paired with their
 * payment instruments. convertRows reads the page twice. The first pass collects one empty list
 * per distinct box key, and the DAO's loadPaymentInstruments then fills those lists in one lookup.
 * The second pass builds each box and attaches the list for its key.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import app.data.entity.BoxEntity;
import app.data.entity.BoxWithPaymentInstruments;
import app.data.entity.PaymentInstrumentEntity;

import java.util.ArrayList;
import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;

public final class BoxPagingSource extends LimitOffsetPagingSource<BoxWithPaymentInstruments> {
    public final BoxDaoImpl dao;

    public BoxPagingSource(BoxDaoImpl boxDaoImpl, RoomSQLiteQuery roomQuery, RoomDatabase roomDatabase, String... strArr) {
        super(roomQuery, roomDatabase, strArr);
        this.dao = boxDaoImpl;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        // Column indexes are resolved by name once per page, not once per row; getColumnIndex
        // gives -1 for a column the query does not return.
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
        // Only distinct keys get an entry. For example, rows keyed A, A, B leave two map entries,
        // so both A rows later share the same list instance.
        while (cursor.moveToNext()) {
            String key = cursor.getString(keyIndex);
            ArrayList<PaymentInstrumentEntity> instruments = instrumentsByKey.getOrDefault(key, null);
            if (instruments == null) {
                instruments = new ArrayList<>();
                instrumentsByKey.put(key, instruments);
            }
        }
        // Rewinds to before the first row because the key pass left the cursor past the end;
        // without this the second loop would build nothing.
        cursor.moveToPosition(-1);
        // Must run after the map holds every key on the page and before the second pass, which
        // only reads the lists this call has filled.
        this.dao.loadPaymentInstruments(instrumentsByKey);
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            BoxEntity boxEntity = new BoxEntity(cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex), cursor.isNull(oldNumberIndex) ? null : cursor.getString(oldNumberIndex), cursor.isNull(boxTabIndex) ? null : cursor.getString(boxTabIndex), cursor.isNull(lastFromOfficeIdIndex) ? null : cursor.getString(lastFromOfficeIdIndex), cursor.isNull(lastToOfficeIdIndex) ? null : cursor.getString(lastToOfficeIdIndex), cursor.isNull(lastActionDateIndex) ? null : cursor.getString(lastActionDateIndex), cursor.isNull(subTypeIndex) ? null : cursor.getString(subTypeIndex));
            ArrayList<PaymentInstrumentEntity> paymentInstruments = instrumentsByKey.getOrDefault(cursor.getString(keyIndex), null);
            // A key with no map entry still gets an empty list, so the page never pairs a box with
            // null.
            if (paymentInstruments == null) {
                paymentInstruments = new ArrayList<>();
            }
            arrayList.add(new BoxWithPaymentInstruments(boxEntity, paymentInstruments));
        }
        return arrayList;
    }
}
