/*
 * Writes DistributionSiteEntity objects into distribution_site. createQuery gives the INSERT
 * statement, and bind fills its five placeholders from one entity, turning each null field into
 * SQL NULL.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.DistributionSiteEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DistributionSiteInsertAdapter extends EntityInsertionAdapter {
    /**
     * Positions 1 to 5 follow the column list in createQuery: id, name, distributionPointName,
     * distributionId, governorateId. Reordering one side without the other stores values in the
     * wrong columns. The cast throws for any object that is not a DistributionSiteEntity.
     */
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        DistributionSiteEntity distributionSiteEntity = (DistributionSiteEntity) obj;
        String id = distributionSiteEntity.id;
        if (id == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, id);
        }
        String name = distributionSiteEntity.name;
        if (name == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, name);
        }
        String distributionPointName = distributionSiteEntity.distributionPointName;
        if (distributionPointName == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, distributionPointName);
        }
        String distributionId = distributionSiteEntity.distributionId;
        if (distributionId == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, distributionId);
        }
        String governorateId = distributionSiteEntity.governorateId;
        if (governorateId == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, governorateId);
        }
    }

    /**
     * OR ABORT makes a constraint conflict fail this statement with an exception, instead of
     * replacing or skipping the row.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `distribution_site` (`id`,`name`,`distributionPointName`,`distributionId`,`governorateId`) VALUES (?,?,?,?,?)";
    }

    public DistributionSiteInsertAdapter(RoomDatabase database, int i) {
        super(database);
    }
}
