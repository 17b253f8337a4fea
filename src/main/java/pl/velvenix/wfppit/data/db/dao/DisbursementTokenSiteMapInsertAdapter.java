/*
 * Defines how one DisbursementTokenToDistributionSiteMapEntity becomes an insert into the map
 * table: the SQL text plus the binding of its two fields.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.DisbursementTokenToDistributionSiteMapEntity;
import androidx.room.EntityInsertionAdapter;

public final class DisbursementTokenSiteMapInsertAdapter extends EntityInsertionAdapter {
  public DisbursementTokenSiteMapInsertAdapter(final RoomDatabase database, final int i) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // With OR REPLACE, a row that conflicts on a unique constraint replaces the existing row
    // instead of failing the insert.
    return "INSERT OR REPLACE INTO `disbursement_token_to_distribution_site_map` (`tokenId`,`distributionSiteId`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    // Placeholder 1 takes tokenId and placeholder 2 takes distributionSiteId, matching the column
    // list. A null field is bound as NULL.
    final DisbursementTokenToDistributionSiteMapEntity entity = (DisbursementTokenToDistributionSiteMapEntity) o;
    if (entity.tokenId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.tokenId);
    }
    if (entity.distributionSiteId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.distributionSiteId);
    }
  }
}
