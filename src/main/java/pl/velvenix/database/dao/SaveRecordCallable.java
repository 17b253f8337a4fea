package pl.velvenix.database.dao;

import app.data.entities.CanceledDistributionEntity;

import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Hands the entity to deleteAdapter.e and returns Unit.INSTANCE. o() is skipped on a throw, and k()
 * always runs.
 */
public final class SaveRecordCallable implements Callable {

    final public CanceledDistributionEntity entity;
    final public CanceledDistributionDaoImpl dao;

    public SaveRecordCallable(final CanceledDistributionDaoImpl dao, final CanceledDistributionEntity entity) {
        this.entity = entity;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
