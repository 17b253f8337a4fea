package pl.velvenix.database.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's shared deleteAllStatement with nothing bound. The statement goes back through
 * shared.c(stmt) in finally, even after a throw.
 */
public final class ClearAllCallable implements Callable {
    final public CanceledDistributionDaoImpl dao;

    public ClearAllCallable(final CanceledDistributionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        final SharedSQLiteStatement shared = dao.deleteAllStatement;
        final j3.f_2 stmt = shared.a();
        dao.database.c();
        try {
            stmt.executeUpdateDelete();
            dao.database.o();
            return s9.o_2.a;
        } finally {
            dao.database.k();
            shared.c(stmt);
        }
    }
}
