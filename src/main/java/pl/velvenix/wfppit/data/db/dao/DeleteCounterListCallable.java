/*
 * Deletes the given items through VerificationResultDaoImpl's delete adapter in one transaction,
 * reading the db and adapter fields straight off the DAO. If any delete throws, the transaction
 * ends without a commit and no row is removed. Returns Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCounterListCallable implements Callable {
   public final VerificationResultDaoImpl dao;
   public final List items;

   public DeleteCounterListCallable(VerificationResultDaoImpl dao, ArrayList items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object call() {
      VerificationResultDaoImpl dao = this.dao;
      RoomDatabase __db = dao.db;
      __db.beginTransaction();
      try {
         dao.deleteAdapter.handleMultiple(this.items);
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }
   }
}
