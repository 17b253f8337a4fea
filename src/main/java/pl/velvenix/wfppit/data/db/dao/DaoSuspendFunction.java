package pl.velvenix.wfppit.data.db.dao;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Runs one of two BeneficiaryDaoImpl operations, picked by action.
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
        // Action 0 deletes the beneficiaries whose ids the collection holds; every other value, not
        // only 1, inserts the collection's beneficiaries. The argument must be a Continuation.
        switch (this.action) {
            case 0:
                Continuation it = (Continuation) obj;
                return this.dao.deleteByIds((java.util.Set) this.beneficiaries, it);
            default:
                Continuation it2 = (Continuation) obj;
                return this.dao.insertBeneficiaries((java.util.List) this.beneficiaries, it2);
        }
    }
}
