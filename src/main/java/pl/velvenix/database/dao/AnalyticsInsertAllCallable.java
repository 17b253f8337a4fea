/*
 * Upserts a list of analytics rows in one transaction, using the upsert adapter owned by the given
 * AnalyticsDaoImpl.
 */
package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AnalyticsInsertAllCallable implements Callable {
  public final AnalyticsDaoImpl dao;

  public final Iterable items;

  public AnalyticsInsertAllCallable(AnalyticsDaoImpl dao, ArrayList items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    AnalyticsDaoImpl analyticsDao = this.dao;

    RoomDatabase database = analyticsDao.database;
    RoomDatabase transactionDatabase = analyticsDao.database;
    // If upsert throws, setTransactionSuccessful is skipped, so endTransaction rolls back every
    // row written so far and the exception reaches the caller.
    database.beginTransaction();

    Unit result;
    try {
      analyticsDao.upsertAdapter.upsert(this.items);
      transactionDatabase.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      transactionDatabase.endTransaction();
    }

    return result;
  }
}
