package pl.velvenix.database.dao;

import app.data.entities.DeviceDailyCounterEntity;

import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Passes the item to insertAdapter.h, whose result is ignored, so the return is always Unit.INSTANCE.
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
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
