/*
 * Wraps one write on a shared PaymentInstrumentDaoImpl statement in a database transaction.
 * Binding happens first, then the update runs, and the statement always goes back to the DAO
 * afterwards. It returns Unit so a coroutine runner can take it.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Binds three strings, in field order, into PaymentInstrumentDaoImpl.__preparedStmtOfUpdateBoxTabAndCreatedAt and runs it
 * once.
 */
public final class UpdateThreeStringsCallable implements Callable<Unit> {
    /**
     * The three fields are bound at positions 1, 2 and 3 respectively. Any of them may be null,
     * which binds SQL NULL.
     */
    public final String firstValue;

    public final String secondValue;

    public final String thirdValue;

    public final PaymentInstrumentDaoImpl dao;

    public UpdateThreeStringsCallable(PaymentInstrumentDaoImpl paymentInstrumentDaoImpl, String first, String second, String third) {
        this.dao = paymentInstrumentDaoImpl;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }

    @Override
    public final Unit call() {
        PaymentInstrumentDaoImpl paymentInstrumentDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = paymentInstrumentDaoImpl.get__preparedStmtOfUpdateBoxTabAndCreatedAt();
        // The DAO owns and reuses this statement, so it must be handed back through release once
        // this call is done.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String first = this.firstValue;
        if (first == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, first);
        }
        String second = this.secondValue;
        if (second == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, second);
        }
        String third = this.thirdValue;
        if (third == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, third);
        }
        RoomDatabase roomDatabase = paymentInstrumentDaoImpl.get__db();
        // From here the finally block ends the transaction, rolling back if
        // setTransactionSuccessful was not reached, and then returns the statement to the DAO.
        roomDatabase.beginTransaction();
        try {
            // The number of rows changed is not returned to the caller.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }
}
