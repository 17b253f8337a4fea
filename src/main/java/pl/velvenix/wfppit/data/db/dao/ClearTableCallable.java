/*
 * Runs the DAO's shared delete-all statement inside one transaction and returns Unit, the result
 * shape Room's coroutine helpers expect from a Callable.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTableCallable implements Callable {
    public ClearTableCallable(final ReturnItemDao dao) {
        this.dao = dao;
    }

    public final ReturnItemDao dao;

    @Override
    public final Object call() {
        final SharedSQLiteStatement deleteAllStatement = dao.deleteAllStatement;
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without setTransactionSuccessful rolls the delete back, and releasing after
            // endTransaction hands the statement back for reuse even when the delete fails.
            dao.database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }
}
