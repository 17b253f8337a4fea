/*
 * Runs the household DAO's beneficiaryIdDeleteAdapter over every item in the list inside one
 * transaction and returns Unit.
 */
package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BoxItemsInsertAllCallable implements Callable {
  public final BeneficiaryHouseholdDao dao;

  public final List items;

  public BoxItemsInsertAllCallable(BeneficiaryHouseholdDao dao, ArrayList items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    BeneficiaryHouseholdDao householdDao = this.dao;

    RoomDatabase database = householdDao.database;
    database.beginTransaction();

    Unit result;
    try {
      // The count of affected rows from handleMultiple is not kept. If any item throws, the whole
      // batch is rolled back.
      householdDao.beneficiaryIdDeleteAdapter.handleMultiple(this.items);
      database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }

    return result;
  }
}
