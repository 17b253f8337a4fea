package pl.velvenix.database.dao;

import app.data.entities.DeviceDailyCounterEntity;

import java.util.concurrent.Callable;

/**
 * Passes the item to insertAdapter.h, whose result is ignored, so the return is always s9.o_2.a.
 * k() runs even if h throws.
 */
public final class InsertItemCallable implements Callable {

    final public DeviceDailyCounterEntity item;
    final public DeviceDailyCounterDaoImpl dao;

    public InsertItemCallable(final DeviceDailyCounterDaoImpl dao, final DeviceDailyCounterEntity item) {
        this.item = item;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        dao.database.c();
        try {
            dao.insertAdapter.h(item);
            dao.database.o();
            return s9.o_2.a;
        } finally {
            dao.database.k();
        }
    }
}
