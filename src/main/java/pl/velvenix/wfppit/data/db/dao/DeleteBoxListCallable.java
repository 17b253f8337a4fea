/*
 * Deletes a batch of DisbursementBeneficiaryEntity rows through the transaction DAO's beneficiary
 * delete adapter in one transaction; if the adapter throws, nothing is committed. The list is kept
 * by reference, so changes made to it before call runs are seen.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteBoxListCallable implements Callable {
   public final DisbursementTransactionDaoImpl dao;
   public final Iterable items;

   public DeleteBoxListCallable(DisbursementTransactionDaoImpl dao, ArrayList items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object call() {
      DisbursementTransactionDaoImpl dao = this.dao;
      RoomDatabase __db = dao.get__db();
      __db.beginTransaction();
      try {
         dao.get__deleteAdapterOfDisbursementBeneficiaryEntity().handleMultiple(this.items);
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }
   }
}
