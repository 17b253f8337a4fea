/*
 * Runs the household DAO's beneficiaryUpdateOrAbortAdapter on a single BeneficiaryEntity inside
 * one transaction and returns Unit.
 */
package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.entities.BeneficiaryEntity;
import kotlin.Unit;

public final class InsertOneCallable implements Callable {
  public final BeneficiaryHouseholdDao dao;

  public final BeneficiaryEntity item;

  public InsertOneCallable(BeneficiaryHouseholdDao dao, BeneficiaryEntity item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final Object call() {
    BeneficiaryHouseholdDao householdDao = this.dao;

    RoomDatabase database = householdDao.database;
    database.beginTransaction();

    Unit result;
    try {
      // The affected-row count from handle is not kept. A failure leaves the transaction unmarked,
      // so it rolls back and the exception reaches the caller.
      householdDao.beneficiaryUpdateOrAbortAdapter.handle(this.item);
      database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }

    return result;
  }
}
