package pl.velvenix.database.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the DAO's shared deleteAllStatement with nothing bound. The statement goes back through
 * shared.release(stmt) in finally, even after a throw.
 */
public final class ClearAllCallable implements Callable {
    final public CanceledDistributionDaoImpl dao;

    public ClearAllCallable(final CanceledDistributionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        final SharedSQLiteStatement shared = dao.deleteAllStatement;
        final SupportSQLiteStatement stmt = shared.acquire();
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            shared.release(stmt);
        }
    }
}
