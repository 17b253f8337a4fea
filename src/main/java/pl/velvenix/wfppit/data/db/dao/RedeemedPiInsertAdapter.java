/*
 * Writes one RedeemedPIEntity into redeemed_pi. createQuery supplies the INSERT OR ABORT
 * statement, and bind fills its five placeholders, turning null fields into SQL NULL.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.RedeemedPIEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RedeemedPiInsertAdapter extends EntityInsertionAdapter {
    /**
     * Positions follow the createQuery column list: paymentInstrumentId, date, userId, siteId,
     * then id at 5. date is bound as a string, which matches how RedeemedPiDaoImpl.getAll reads it
     * back.
     */
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        RedeemedPIEntity redeemedPIEntity = (RedeemedPIEntity) obj;
        String paymentInstrumentId = redeemedPIEntity.paymentInstrumentId;
        if (paymentInstrumentId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, paymentInstrumentId);
        }
        String date = redeemedPIEntity.date;
        if (date == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, date);
        }
        String userId = redeemedPIEntity.userId;
        if (userId == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, userId);
        }
        String siteId = redeemedPIEntity.siteId;
        if (siteId == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, siteId);
        }
        // The Integer id is widened to long for bindLong, so an id of 42 puts 42L at position 5.
        Integer num = redeemedPIEntity.id;
        if (num == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindLong(5, (long) num.intValue());
        }
    }

    /**
     * OR ABORT turns a constraint conflict into an exception for this statement, instead of
     * replacing or skipping the row.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `redeemed_pi` (`paymentInstrumentId`,`date`,`userId`,`siteId`,`id`) VALUES (?,?,?,?,?)";
    }

    public RedeemedPiInsertAdapter(RoomDatabase database, int i) {
        super(database);
    }
}
