/*
 * Empties the table behind ItemDaoImpl's shared delete-all statement inside one database
 * transaction and returns Kotlin's Unit as the Callable result.
 */
package pl.velvenix.database.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the DAO's shared deleteAllStatement with no bound arguments. shared.release(stmt) runs in finally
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
        final SupportSQLiteStatement stmt = shared.acquire();
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // The transaction is marked successful only if the delete returns normally. On a
            // throw, endTransaction ends it without that mark and the delete is rolled back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            shared.release(stmt);
        }
    }
}
