/*
 * Runs the shared delete-all statement of VerificationDaoImpl inside one transaction and returns
 * Unit once it commits.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class VerificationDeleteCallable implements Callable<Unit> {
    public final VerificationDaoImpl dao;

    public VerificationDeleteCallable(VerificationDaoImpl verificationDaoImpl) {
        this.dao = verificationDaoImpl;
    }

    public Unit call() throws Exception {
        // Acquired outside the try so the finally block always releases it. A delete that throws
        // skips setTransactionSuccessful and is rolled back.
        SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(statement);
        }
    }
}
