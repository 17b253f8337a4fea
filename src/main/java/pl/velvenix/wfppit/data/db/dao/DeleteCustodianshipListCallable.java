/*
 * Inserts the given items as PaymentInstrumentEntity rows through the DAO's insertion adapter
 * inside one transaction and returns Unit. The adapter's insert runs over the whole Iterable, and
 * a failure part way rolls back the rows already written.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCustodianshipListCallable implements Callable<Unit> {
   public final PaymentInstrumentDaoImpl dao;
   public final Iterable items;

   public DeleteCustodianshipListCallable(PaymentInstrumentDaoImpl dao, ArrayList items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Unit call() {
      PaymentInstrumentDaoImpl dao = this.dao;
      RoomDatabase __db = dao.get__db();
      __db.beginTransaction();
      try {
         dao.get__insertionAdapterOfPaymentInstrumentEntity().insert(this.items);
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }
   }
}
