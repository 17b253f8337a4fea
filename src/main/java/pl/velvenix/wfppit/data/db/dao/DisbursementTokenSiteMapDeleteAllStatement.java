/*
 * Gives Room the SQL that empties the token-to-site map table. The compiled statement is shared
 * through acquire and release.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DisbursementTokenSiteMapDeleteAllStatement extends SharedSQLiteStatement {
  public DisbursementTokenSiteMapDeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM disbursement_token_to_distribution_site_map";
  }
}
