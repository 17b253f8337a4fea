/*
 * Inserts a list of token-to-site map entities through the DAO's insert adapter as one
 * transaction. DisbursementTokenSiteMapDaoImpl.insertAll calls it.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSiteTokenMapsCallable implements Callable<Unit> {
  public final DisbursementTokenSiteMapDaoImpl dao;
  public final List sites;

  public InsertSiteTokenMapsCallable(
          DisbursementTokenSiteMapDaoImpl disbursementTokenSiteMapDaoImpl,
          ArrayList list) {
    this.dao = disbursementTokenSiteMapDaoImpl;
    this.sites = list;
  }

  public Unit call() throws Exception {
    DisbursementTokenSiteMapDaoImpl localDao = this.dao;
    RoomDatabase localDatabase = localDao.database;
    // One transaction around the whole batch means a failure on any entity leaves the table
    // unchanged. It also lets SQLite commit all rows at once instead of one at a time.
    localDatabase.beginTransaction();

    try {
      localDao.insertAdapter.insert(this.sites);
      localDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      localDatabase.endTransaction();
    }
  }
}
