/*
 * Passes a list of distribution sites to the deleteAdapter.handleMultiple of
 * CancelledDistributionDaoImpl, wrapped in one transaction so that every entity is processed or
 * none is.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertDistributionSitesCallable implements Callable<Unit> {
  public final CancelledDistributionDaoImpl dao;
  public final List distributionSites;

  public InsertDistributionSitesCallable(CancelledDistributionDaoImpl cancelledDistributionDaoImpl,
      ArrayList list) {
    this.dao = cancelledDistributionDaoImpl;
    this.distributionSites = list;
  }

  public Unit call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back every entity already handled.
      this.dao.deleteAdapter.handleMultiple(this.distributionSites);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
