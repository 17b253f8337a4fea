/*
 * Binds a NestedPIActionEntity's eight fields to an INSERT OR ABORT into nested_pi_action, which
 * the DAO's insert methods use to write rows.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.NestedPIActionEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NestedPiInsertAdapter extends EntityInsertionAdapter {
    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `nested_pi_action` (`paymentInstrumentId`,`nestedPaymentInstrumentId`,`status`,`date`,`type`,`userId`,`siteId`,`id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The cast assumes the adapter only receives NestedPIActionEntity values; anything else
        // throws ClassCastException.
        NestedPIActionEntity entity = (NestedPIActionEntity) value;
        // Placeholders are 1-based and follow the column list: 1 is paymentInstrumentId through 7
        // siteId, then 8 is id. Each null field binds SQL NULL rather than an empty string.
        if (entity.paymentInstrumentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.paymentInstrumentId);
        }
        if (entity.nestedPaymentInstrumentId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.nestedPaymentInstrumentId);
        }
        if (entity.status == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.status);
        }
        if (entity.date == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.date);
        }
        if (entity.type == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.type);
        }
        if (entity.userId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.userId);
        }
        if (entity.siteId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.siteId);
        }
        if (entity.id == null) {
            statement.bindNull(8);
        } else {
            // The Integer id is unboxed to int and then widened to long for bindLong. For example,
            // id 7 binds as 7L.
            statement.bindLong(8, entity.id.intValue());
        }
    }

    public NestedPiInsertAdapter(RoomDatabase database, int adapterType) {
        super(database);
    }
}
