/*
 * Inserts one canceled-distribution entity through the DAO's insert adapter inside a transaction,
 * and returns the row id the adapter reports, boxed as a Long.
 */
package pl.velvenix.database.dao;

import app.data.entities.CanceledDistributionEntity;

import java.util.concurrent.Callable;

public final class InsertRecordCallable implements Callable {

    final public CanceledDistributionEntity entity;
    final public CanceledDistributionDaoImpl dao;

    public InsertRecordCallable(final CanceledDistributionDaoImpl dao, final CanceledDistributionEntity entity) {
        this.entity = entity;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            final long _result = dao.insertAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            // The id is captured before the return, and endTransaction in finally then commits
            // because the transaction was already marked successful.
            return Long.valueOf(_result);
        } finally {
            dao.database.endTransaction();
        }
    }
}
