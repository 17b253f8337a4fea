package pl.velvenix.database.dao;

import app.data.entities.CanceledDistributionEntity;

import java.util.concurrent.Callable;

/**
 * Hands the entity to deleteAdapter.e and returns s9.o_2.a. o() is skipped on a throw, and k()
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
        dao.database.c();
        try {
            dao.deleteAdapter.e(entity);
            dao.database.o();
            return s9.o_2.a;
        } finally {
            dao.database.k();
        }
    }
}
