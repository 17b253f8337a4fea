/*
 * Deletes a batch of DisbursementTransactionEntity rows through the DAO's delete adapter inside
 * one transaction and returns Kotlin's Unit. A failure part way ends the transaction without a
 * commit, so no row of the batch is removed.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteBoxListByCounterCallable implements Callable {
   public final DisbursementTransactionDaoImpl dao;
   public final Iterable items;

   public DeleteBoxListByCounterCallable(DisbursementTransactionDaoImpl dao, ArrayList items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object call() {
      DisbursementTransactionDaoImpl dao = this.dao;
      RoomDatabase __db = dao.get__db();
      __db.beginTransaction();
      try {
         dao.get__deleteAdapterOfDisbursementTransactionEntity().handleMultiple(this.items);
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }
   }
}
