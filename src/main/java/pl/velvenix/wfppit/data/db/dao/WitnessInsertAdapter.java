/*
 * Inserts witness rows through a fixed six-column INSERT OR ABORT statement filled from a
 * WitnessEntity, with each null field bound as SQL NULL so the placeholder count never changes.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.WitnessEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WitnessInsertAdapter extends EntityInsertionAdapter {
    public WitnessInsertAdapter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Positions 1 to 6 in bind follow this column list; a constraint conflict throws instead
        // of replacing or skipping the row.
        return "INSERT OR ABORT INTO `witness` (`idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId`,`id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final WitnessEntity entity = (WitnessEntity) item;
        if (entity.idNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.idNumber);
        }
        if (entity.idType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.idType);
        }
        if (entity.firstName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.firstName);
        }
        if (entity.lastName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.lastName);
        }
        if (entity.witnessDistributionId == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.witnessDistributionId);
        }
        // The `id` column is filled from recordId; fetchWitnesses reads that column back as the
        // second constructor argument of WitnessEntity.
        if (entity.recordId == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.recordId);
        }
    }
}
