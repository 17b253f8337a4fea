/*
 * Maps every row of a prepared query against the VerificationResultDaoImpl database into a list of
 * VerificationResultEntity. Column positions are looked up by name once. Each row is then read
 * field by field: nullable cells become null, and the date column is read as a long and passed
 * through Converters.fromTimestamp. The finally block closes the cursor and releases the pooled
 * query whether mapping succeeds or throws, so each instance runs once.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.entity.VerificationResultEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import pl.velvenix.wfppit.data.db.Converters;

public final class ReadVerificationsCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final VerificationResultDaoImpl dao;

    public ReadVerificationsCallable(VerificationResultDaoImpl verificationResultDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = verificationResultDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        Integer id;
        VerificationResultDaoImpl verificationResultDaoImpl = this.dao;
        RoomDatabase roomDatabase = verificationResultDaoImpl.db;
        RoomSQLiteQuery roomQuery = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false);
        try {
            // All fourteen looked-up columns must be in the result. getColumnIndexOrThrow throws
            // at the first missing name, before any row is read.
            int idNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idNumber");
            int cardNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardNumber");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int resultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int verificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verificationId");
            int verificationSiteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verificationSiteId");
            int currentCycleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentCycle");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            int verifiedPersonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verifiedPerson");
            int piTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "piType");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is presized to the row count. An empty result returns an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String idNumber = cursor.isNull(idNumberIndex) ? null : cursor.getString(idNumberIndex);
                String cardNumber = cursor.isNull(cardNumberIndex) ? null : cursor.getString(cardNumberIndex);
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String result = cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex);
                String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
                String verificationId = cursor.isNull(verificationIdIndex) ? null : cursor.getString(verificationIdIndex);
                String verificationSiteId = cursor.isNull(verificationSiteIdIndex) ? null : cursor.getString(verificationSiteIdIndex);
                String currentCycle = cursor.isNull(currentCycleIndex) ? null : cursor.getString(currentCycleIndex);
                // The date is stored as an integer. A NULL cell gives a null Long, which goes to
                // Converters.fromTimestamp unchanged.
                Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                Date date = Converters.fromTimestamp(timestamp);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                String verifiedPerson = cursor.isNull(verifiedPersonIndex) ? null : cursor.getString(verifiedPersonIndex);
                String piType = cursor.isNull(piTypeIndex) ? null : cursor.getString(piTypeIndex);
                // The integer id is nullable, so a NULL cell is kept as null instead of becoming
                // 0.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = Integer.valueOf(cursor.getInt(idIndex));
                }
                // The arguments are positional and follow the lookup order above. Any change to
                // VerificationResultEntity's parameter order must be mirrored here.
                arrayList.add(new VerificationResultEntity(idNumber, cardNumber, phoneNumber, result, reason, verificationId, verificationSiteId, currentCycle, date, userId, comment, verifiedPerson, piType, id));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }
}
