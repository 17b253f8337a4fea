/*
 * Runs the DAO's shared updateBoxTabStatement with three string arguments bound in order, inside a
 * transaction, and returns Unit.
 */
package pl.velvenix.database.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateThreeValuesCallable implements Callable {

    final public ItemDaoImpl dao;


    public UpdateThreeValuesCallable(final ItemDaoImpl dao, final String firstValue, final String secondValue, final String thirdValue) {
        this.dao = dao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * These are declared after the constructor but are final fields assigned there. Each maps to
     * one statement parameter: firstValue to 1, secondValue to 2, thirdValue to 3.
     */
    final public String firstValue;
    final public String secondValue;
    final public String thirdValue;

    @Override
    public final Object call() {
        // The statement is shared across calls, so it is acquired here and returned through
        // release in the finally below.
        final SharedSQLiteStatement shared = dao.updateBoxTabStatement;
        final SupportSQLiteStatement stmt = shared.acquire();
        // Binding happens before the transaction starts. Any null value is bound as SQL NULL
        // instead of a string.
        int argIndex = 1;
        final String _tmpName_1 = firstValue;
        if (_tmpName_1 == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, _tmpName_1);
        }
        argIndex = 2;
        final String _tmpName_3 = secondValue;
        if (_tmpName_3 == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, _tmpName_3);
        }
        argIndex = 3;
        final String _tmpName_5 = thirdValue;
        if (_tmpName_5 == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, _tmpName_5);
        }
        // o() is reached only if executeUpdateDelete returns normally. k() and shared.release(stmt) run
        // on every path, including a throw.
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
