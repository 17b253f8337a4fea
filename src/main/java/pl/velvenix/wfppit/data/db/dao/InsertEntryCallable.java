/*
 * Inserts one VerificationResultEntity through the DAO's insertion adapter within a transaction
 * and returns Unit. How a conflicting row is handled depends on the adapter's conflict strategy,
 * and any exception ends the transaction uncommitted.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.entity.VerificationResultEntity;
import kotlin.Unit;

public final class InsertEntryCallable implements Callable {
   public final VerificationResultDaoImpl dao;
   public final VerificationResultEntity entry;

   public InsertEntryCallable(VerificationResultDaoImpl dao, VerificationResultEntity entry) {
      this.dao = dao;
      this.entry = entry;
   }

   @Override
   public final Object call() {
      VerificationResultDaoImpl dao = this.dao;
      RoomDatabase __db = dao.db;
      __db.beginTransaction();
      try {
         dao.insertionAdapter.insert(entry);
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }
   }
}
