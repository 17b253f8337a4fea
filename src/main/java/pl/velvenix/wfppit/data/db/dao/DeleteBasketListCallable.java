/*
 * Hands the given list to the DAO's deleteAdapter.handleMultiple inside one transaction, returning
 * Unit for Room's coroutine runner.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteBasketListCallable implements Callable {
    public DeleteBasketListCallable(final ReturnItemDao dao, final ArrayList item) {
        this.dao = dao;
        this.item = item;
    }

    public final ReturnItemDao dao;

    public final List item;

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handleMultiple(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If handleMultiple throws, the success flag was never set, so ending the transaction
            // rolls back the whole batch.
            dao.database.endTransaction();
        }
    }
}
