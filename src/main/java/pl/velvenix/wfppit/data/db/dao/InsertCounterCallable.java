/*
 * Upserts one DisbursementTransactionEntity through the DAO's upsert adapter inside a transaction
 * and returns Kotlin's Unit. The upsert inserts the row, or updates it when it already exists; a
 * failure ends the transaction without committing.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.entity.DisbursementTransactionEntity;
import kotlin.Unit;

public final class InsertCounterCallable implements Callable {
   public final DisbursementTransactionDaoImpl dao;
   public final DisbursementTransactionEntity entry;

   public InsertCounterCallable(DisbursementTransactionDaoImpl dao, DisbursementTransactionEntity entry) {
      this.dao = dao;
      this.entry = entry;
   }

   @Override
   public final Object call() {
      DisbursementTransactionDaoImpl dao = this.dao;
      RoomDatabase __db = dao.get__db();
      __db.beginTransaction();
      try {
         dao.get__upsertAdapterOfDisbursementTransactionEntity().upsert(this.entry);
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }
   }
}
