/*
 * Room limit/offset paging source that turns each page of rows into NestedPaymentInstrumentEntity
 * objects, one per row in cursor order. All six columns are read as strings, and SQL NULL is kept
 * as null.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import app.data.entity.NestedPaymentInstrumentEntity;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;

public final class PaymentInstrumentPagingSource extends LimitOffsetPagingSource<NestedPaymentInstrumentEntity> {
    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        int paymentInstrumentIdIndex = CursorUtil.getColumnIndex(cursor, "paymentInstrumentId");
        int nestedPaymentInstrumentIdIndex = CursorUtil.getColumnIndex(cursor, "nestedPaymentInstrumentId");
        int barcodeIndex = CursorUtil.getColumnIndex(cursor, "barcode");
        int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
        int siteIdIndex = CursorUtil.getColumnIndex(cursor, "siteId");
        int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
        // Sized to the page's row count, so the list does not grow while it fills.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            NestedPaymentInstrumentEntity nestedPaymentInstrumentEntity = new NestedPaymentInstrumentEntity(cursor.isNull(paymentInstrumentIdIndex) ? null : cursor.getString(paymentInstrumentIdIndex), cursor.isNull(nestedPaymentInstrumentIdIndex) ? null : cursor.getString(nestedPaymentInstrumentIdIndex), cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(siteIdIndex) ? null : cursor.getString(siteIdIndex), cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
            arrayList.add(nestedPaymentInstrumentEntity);
        }
        return arrayList;
    }

    /**
     * The table names go to Room's paging source, which watches those tables and invalidates this
     * source when they change, prompting a fresh load.
     */
    public PaymentInstrumentPagingSource(RoomSQLiteQuery roomQuery, RoomDatabase roomDatabase, String[] strArr) {
        super(roomQuery, roomDatabase, strArr);
    }
}
