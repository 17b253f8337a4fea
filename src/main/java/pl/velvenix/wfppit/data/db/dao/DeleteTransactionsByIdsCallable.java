/*
 * Builds the IN list with one placeholder per id, then compiles and binds it on the DAO's
 * database. It runs the delete between beginTransaction and endTransaction. If the delete throws,
 * setTransactionSuccessful is skipped and the transaction rolls back.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Deletes the transaction rows whose transactionId is in ids, one bound placeholder per id, in one
 * transaction. An empty list deletes nothing.
 */
public final class DeleteTransactionsByIdsCallable implements Callable<Unit> {
    public final List<String> ids;

    public final DisbursementTransactionDaoImpl dao;

    public DeleteTransactionsByIdsCallable(DisbursementTransactionDaoImpl dao, List<String> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Unit call() {
        StringBuilder builder = new StringBuilder("DELETE FROM disbursement_transaction WHERE transactionId IN (");
        // Two ids give IN (?,?), bound below at positions 1 and 2, since SQLite placeholders count
        // from 1.
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        RoomDatabase roomDatabase = this.dao.get__db();
        SupportSQLiteStatement statement = roomDatabase.compileStatement(builder.toString());
        int index = 1;
        for (String id : this.ids) {
            statement.bindString(index, id);
            index++;
        }
        // Building and binding the statement happen before the transaction opens; only the delete
        // runs inside it.
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
