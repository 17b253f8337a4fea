/*
 * Upserts a batch of items through the DAO's upsert adapter as a single transaction, so the whole
 * batch commits together or not at all, and returns Unit.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class UpsertItemsCallable implements Callable {

    final public ItemDaoImpl dao;
    final public Iterable items;

    public UpsertItemsCallable(final ItemDaoImpl dao, final ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            // If the adapter throws partway through the batch, the transaction is never marked
            // successful, and endTransaction rolls back the items already written.
            dao.upsertAdapters.upsert(items);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
