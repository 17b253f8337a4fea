package pl.velvenix.wfppit.data.db.dao;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Runs one of two BeneficiaryDao default operations, picked by action.
public final class DaoSuspendFunction implements Function1 {
    public final Iterable beneficiaries;
    public final BeneficiaryDaoImpl dao;
    public final int action;

    public DaoSuspendFunction(BeneficiaryDaoImpl beneficiaryDaoImpl, Collection collection, int action) {
        this.action = action;
        this.dao = beneficiaryDaoImpl;
        this.beneficiaries = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        // Action 0 inserts; every other value, not only 1, updates. The argument must be a
        // Continuation or the cast fails.
        switch (this.action) {
            case 0:
                Continuation it = (Continuation) obj;
                return BeneficiaryDao.DefaultImpls.insertAll(this.dao, this.beneficiaries, it);
            default:
                Continuation it2 = (Continuation) obj;
                return BeneficiaryDao.DefaultImpls.updateAll(this.dao, this.beneficiaries, it2);
        }
    }
}
