/*
 * Removes witness rows whose witnessDistributionId is in the supplied list. It compiles a DELETE
 * with one "?" per id, binds the ids by position starting at 1, and executes it in a transaction
 * that commits only if the delete returns normally.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteWitnessesCallable implements Callable {

    final public List witnessDistributionIds;
    final public DistributionDaoImpl dao;

    public DeleteWitnessesCallable(final DistributionDaoImpl dao, final ArrayList witnessDistributionIds) {
        this.dao = dao;
        this.witnessDistributionIds = witnessDistributionIds;
    }

    @Override
    public final Object call() {
        final StringBuilder _stringBuilder = new StringBuilder().append("DELETE FROM witness WHERE witnessDistributionId in (");
        final int _inputSize = witnessDistributionIds.size();
        // The placeholder count must equal the number of bound values. Both come from the same
        // list, so two ids give "in (?,?)" with indexes 1 and 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        for (final Integer _tmpName : (List<Integer>) witnessDistributionIds) {
            if (_tmpName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // Integer ids are bound through bindLong. Null elements become SQL NULL and so
                // match no row.
                _stmt.bindLong(_argIndex, _tmpName.intValue());
            }
            _argIndex = _argIndex + 1;
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
