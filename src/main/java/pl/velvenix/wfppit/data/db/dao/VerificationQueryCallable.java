/*
 * Runs a prepared query against the VerificationDaoImpl's database and maps at most one row into a
 * VerificationDataEntity with seven nullable text fields. Columns are found by name, the first row
 * is mapped, and any later rows are ignored. An empty result gives null. The cursor is closed and
 * the query released in every case, so an instance is good for a single call.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.data.entity.VerificationDataEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VerificationQueryCallable implements Callable<VerificationDataEntity> {
    public final VerificationDaoImpl dao;
    /**
     * Query built and bound by the DAO; it is released at the end of call().
     */
    public final RoomSQLiteQuery statement;

    public VerificationQueryCallable(
            VerificationDaoImpl verificationDaoImpl,
            RoomSQLiteQuery roomQuery) {
        this.dao = verificationDaoImpl;
        this.statement = roomQuery;
    }

    public VerificationDataEntity call() throws Exception {
        VerificationDataEntity verificationDataEntity;

        RoomDatabase localDatabase = this.dao.database;
        RoomSQLiteQuery localRoomQuery = this.statement;
        // false means the cursor is read in place without being copied first.
        Cursor localCursor = DBUtil.query(localDatabase, localRoomQuery, false);

        try {
            int cursorIndexOfVerificationId = CursorUtil.getColumnIndex(localCursor, "verificationId");
            int cursorIndexOfIdNumber = CursorUtil.getColumnIndex(localCursor, "idNumber");
            int cursorIndexOfCardNumber = CursorUtil.getColumnIndex(localCursor, "cardNumber");
            int cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(localCursor, "phoneNumber");
            int cursorIndexOfCurrentCycle = CursorUtil.getColumnIndex(localCursor, "currentCycle");
            int cursorIndexOfStatus = CursorUtil.getColumnIndex(localCursor, "status");
            int cursorIndexOfPiType = CursorUtil.getColumnIndex(localCursor, "piType");

            // Only the first row counts. When the query matches nothing, moveToFirst returns false
            // and the result is null.
            if (localCursor.moveToFirst()) {
                // A NULL column becomes a Java null; getString is called only on non-NULL values.
                String verificationId = localCursor.isNull(cursorIndexOfVerificationId) ? null : localCursor.getString(cursorIndexOfVerificationId);
                String idNumber = localCursor.isNull(cursorIndexOfIdNumber) ? null : localCursor.getString(cursorIndexOfIdNumber);
                String cardNumber = localCursor.isNull(cursorIndexOfCardNumber) ? null : localCursor.getString(cursorIndexOfCardNumber);
                String phoneNumber = localCursor.isNull(cursorIndexOfPhoneNumber) ? null : localCursor.getString(cursorIndexOfPhoneNumber);
                String currentCycle = localCursor.isNull(cursorIndexOfCurrentCycle) ? null : localCursor.getString(cursorIndexOfCurrentCycle);
                String status = localCursor.isNull(cursorIndexOfStatus) ? null : localCursor.getString(cursorIndexOfStatus);
                String piType;

                if (localCursor.isNull(cursorIndexOfPiType)) {
                   piType = null;
                } else {
                   piType = localCursor.getString(cursorIndexOfPiType);
                }

                verificationDataEntity = new VerificationDataEntity(verificationId, idNumber, cardNumber, phoneNumber, currentCycle, status, piType);
            } else {
                verificationDataEntity = null;
            }

            return verificationDataEntity;
        } finally {
            localCursor.close();
            // Reassigning from the same field changes nothing, so release always acts on this
            // instance's query.
            localRoomQuery = this.statement;
            localRoomQuery.release();
        }
    }
}
