/*
 * Deletes every beneficiary_document row whose documentDistributionId is in the given list. It
 * builds an IN clause with one placeholder per element, binds the elements in order, and runs the
 * delete in a transaction.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteBeneficiaryDocumentsCallable implements Callable {

    final public List documentDistributionIds;

    final public DistributionDaoImpl dao;

    public DeleteBeneficiaryDocumentsCallable(final DistributionDaoImpl dao, final ArrayList documentDistributionIds) {
        this.dao = dao;
        this.documentDistributionIds = documentDistributionIds;
    }

    @Override
    public final Object call() {
        final StringBuilder _stringBuilder = new StringBuilder().append("DELETE FROM beneficiary_document WHERE documentDistributionId in (");
        final int _inputSize = documentDistributionIds.size();
        // Writes one comma-separated "?" per element. For three ids the SQL ends "in (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        // SQLite parameter indexes start at 1. The counter advances once per element, so the nth
        // list entry binds to the nth placeholder.
        int _argIndex = 1;
        for (final Integer _tmpName : (List<Integer>) documentDistributionIds) {
            if (_tmpName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // A null entry is bound as SQL NULL, which never matches under IN. Other entries
                // are widened to long for bindLong.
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
