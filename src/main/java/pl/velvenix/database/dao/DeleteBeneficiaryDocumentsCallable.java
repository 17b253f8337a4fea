package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteBeneficiaryDocumentsCallable implements Callable {

    final public List documentDistributionIds;

    final public DistributionDaoImpl dao;

    public DeleteBeneficiaryDocumentsCallable(final DistributionDaoImpl dao, final ArrayList documentDistributionIds) {
        this.dao = dao;
        this.documentDistributionIds = documentDistributionIds;
    }

    @Override
    public final Object call() {
        final StringBuilder _stringBuilder = a1.a_2.i("DELETE FROM beneficiary_document WHERE documentDistributionId in (");
        final int _inputSize = documentDistributionIds.size();
        // The SQL must end with documentDistributionIds.size() placeholders, matching the indices
        // 1 to size bound in the loop.
        androidx.compose.foundation.text.l_2.i(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final j3.f_2 _stmt = dao.database.d(_sql);
        int _argIndex = 1;
        // Ids are bound in list order via bindLong. A null entry binds SQL NULL, which matches no
        // row under IN.
        for (final Integer _tmpName : (List<Integer>) documentDistributionIds) {
            if (_tmpName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmpName.intValue());
            }
            _argIndex = _argIndex + 1;
        }
        dao.database.c();
        try {
            _stmt.executeUpdateDelete();
            dao.database.o();
            return s9.o_2.a;
        } finally {
            dao.database.k();
        }
    }
}
