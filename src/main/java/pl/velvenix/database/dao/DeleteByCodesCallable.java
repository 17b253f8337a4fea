/*
 * Deletes the device_daily_counter rows whose code appears in the given list. It builds one
 * placeholder per code, binds each code as text or NULL in list order, and executes the delete
 * inside a transaction.
 */
package pl.velvenix.database.dao;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteByCodesCallable implements Callable {

    final public List codes;
    final public DeviceDailyCounterDaoImpl dao;

    public DeleteByCodesCallable(final DeviceDailyCounterDaoImpl dao, final List codes) {
        this.dao = dao;
        this.codes = codes;
    }

    @Override
    public final Object call() {
        final StringBuilder _stringBuilder = new StringBuilder().append("DELETE FROM device_daily_counter WHERE code IN (");
        final int _inputSize = codes.size();
        // The placeholder count comes from codes.size(). For codes ["A","B"] the SQL becomes
        // "DELETE FROM device_daily_counter WHERE code IN (?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        // The unchecked cast means any non-String element throws ClassCastException while binding,
        // before the transaction begins.
        for (final String _tmpName : (List<String>) codes) {
            if (_tmpName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmpName);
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
