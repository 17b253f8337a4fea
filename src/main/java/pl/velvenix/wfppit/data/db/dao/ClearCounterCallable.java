/*
 * Empties the table behind the DAO's shared delete-all statement. It borrows that statement, runs
 * it inside a transaction and returns Kotlin's Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearCounterCallable implements Callable {
   public final VerificationResultDaoImpl dao;

   public ClearCounterCallable(VerificationResultDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      VerificationResultDaoImpl dao = this.dao;
      SharedSQLiteStatement deleteAllQuery = dao.deleteAllQuery;
      // The statement is borrowed from the shared pool and handed back in the finally block, even
      // when the delete throws.
      SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
      RoomDatabase __db = dao.db;
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
         deleteAllQuery.release(_stmt);
      }
   }
}
