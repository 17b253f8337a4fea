/*
 * Runs the shared delete-all statement of CancelledDistributionDaoImpl inside one transaction and
 * returns Unit once it commits.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteDistributionSitesCallable implements Callable<Unit> {
  public final CancelledDistributionDaoImpl dao;

  public DeleteDistributionSitesCallable(CancelledDistributionDaoImpl cancelledDistributionDaoImpl) {
    this.dao = cancelledDistributionDaoImpl;
  }

  public Unit call() throws Exception {
    // Acquired before the transaction opens, so the finally block can always hand it back. An
    // exception skips setTransactionSuccessful, so endTransaction rolls the delete back.
    SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
    this.dao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
      this.dao.deleteAllStatement.release(statement);
    }
  }
}
