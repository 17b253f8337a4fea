package pl.velvenix.database.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's shared deleteAllStatement with no bound arguments. shared.c(stmt) runs in finally
 * even when execution throws.
 */
public final class DeleteAllCallable implements Callable {

    final public ItemDaoImpl dao;

    public DeleteAllCallable(final ItemDaoImpl dao) {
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
