/*
 * Inserts a list of WitnessEntity rows through the distribution DAO's witness insertion adapter in
 * one transaction and returns Unit.
 */
package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ItemsInsertCallable implements Callable {
  public final DistributionDaoImpl dao;

  public final List items;

  public ItemsInsertCallable(DistributionDaoImpl dao, ArrayList items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    DistributionDaoImpl witnessDao = this.dao;
    RoomDatabase database = witnessDao.database;
    database.beginTransaction();

    Unit result;
    try {
      // All rows go in together: if one insert throws, the transaction is not marked successful
      // and every earlier insert is rolled back.
      witnessDao.__insertionAdapterOfWitnessEntity.insert(this.items);
      database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }

    return result;
  }
}
