/*
 * Runs the item DAO's deleteAdapter over every item in the list inside one transaction and returns
 * Unit.
 */
package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteItemsCallable implements Callable {
  public final ItemDaoImpl dao;

  public final List items;

  public DeleteItemsCallable(ItemDaoImpl dao, ArrayList items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    ItemDaoImpl itemDao = this.dao;

    RoomDatabase database = itemDao.database;
    database.beginTransaction();

    Unit result;
    try {
      // If any item throws, the transaction ends without being marked successful, so none of the
      // batch is applied.
      itemDao.deleteAdapter.handleMultiple(this.items);
      database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }

    return result;
  }
}
