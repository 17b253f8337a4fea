package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.entity.VerificationResultEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given query into a list of VerificationResultEntity, one entity per row,
 * in cursor order.
 */
public final class ReadVerificationsCallable implements Callable {
    public final androidx.room.o_2 query;

    public final VerificationResultDaoImpl dao;

    public ReadVerificationsCallable(VerificationResultDaoImpl verificationResultDaoImpl, androidx.room.o_2 roomQuery) {
        this.dao = verificationResultDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        Integer id;
        VerificationResultDaoImpl verificationResultDaoImpl = this.dao;
        RoomDatabase roomDatabase = verificationResultDaoImpl.db;
        androidx.room.o_2 roomQuery = this.query;
        // This read does not use the c()/o()/k() bracket that the write callables in this package
        // use.
        Cursor cursor = a3.c_2.p1(roomDatabase, roomQuery, false);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row.
            int idNumberIndex = f5.a_2.x(cursor, "idNumber");
            int cardNumberIndex = f5.a_2.x(cursor, "cardNumber");
            int phoneNumberIndex = f5.a_2.x(cursor, "phoneNumber");
            int resultIndex = f5.a_2.x(cursor, "result");
            int reasonIndex = f5.a_2.x(cursor, "reason");
            int verificationIdIndex = f5.a_2.x(cursor, "verificationId");
            int verificationSiteIdIndex = f5.a_2.x(cursor, "verificationSiteId");
            int currentCycleIndex = f5.a_2.x(cursor, "currentCycle");
            int dateIndex = f5.a_2.x(cursor, "date");
            int userIdIndex = f5.a_2.x(cursor, "userId");
            int commentIndex = f5.a_2.x(cursor, "comment");
            int verifiedPersonIndex = f5.a_2.x(cursor, "verifiedPerson");
            int piTypeIndex = f5.a_2.x(cursor, "piType");
            int idIndex = f5.a_2.x(cursor, "id");
            // Sized from the row count so the list does not grow while filling. An empty result
            // gives an empty list, never null.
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
                // date is the only column read as a number. A NULL column stays null instead of
                // becoming 0.
                Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                Date date = androidx.compose.foundation.text.l_2.q(timestamp);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                String verifiedPerson = cursor.isNull(verifiedPersonIndex) ? null : cursor.getString(verifiedPersonIndex);
                String piType = cursor.isNull(piTypeIndex) ? null : cursor.getString(piTypeIndex);
                // A NULL id column gives a null id, not 0.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = Integer.valueOf(cursor.getInt(idIndex));
                }
                // Argument order must match the entity constructor, which takes id last.
                arrayList.add(new VerificationResultEntity(idNumber, cardNumber, phoneNumber, result, reason, verificationId, verificationSiteId, currentCycle, date, userId, comment, verifiedPerson, piType, id));
            }
            return arrayList;
        } finally {
            // The cursor is closed and l() is called on the query even when reading a row throws.
            cursor.close();
            roomQuery.l();
        }
    }
}
