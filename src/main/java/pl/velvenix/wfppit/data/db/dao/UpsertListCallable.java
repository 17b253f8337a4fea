/*
 * Upserts the given list through the DAO's upsert adapter in one transaction, returning Unit for
 * Room's coroutine runner; DisbursementBasketDaoImpl.addAll hands its list here.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertListCallable implements Callable {
    public UpsertListCallable(
            final DisbursementBasketDaoImpl dao, final ArrayList item) {
        this.dao = dao;
        this.item = item;
    }

    public final DisbursementBasketDaoImpl dao;

    public final Iterable item;

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.upsertAdapter.upsert(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // A failure part way leaves the transaction unmarked, so endTransaction rolls back the
            // whole list.
            dao.database.endTransaction();
        }
    }
}
