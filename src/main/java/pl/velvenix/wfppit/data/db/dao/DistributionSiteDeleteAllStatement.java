/*
 * Supplies the SQL for a shared statement that deletes every row of distribution_site.
 * DistributionSiteDaoImpl acquires and releases it inside deleteAll.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DistributionSiteDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM distribution_site";
    }

    public DistributionSiteDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
