/*
 * Wraps a suspend-style call as a Kotlin Function1. Invoking it with a continuation passes the
 * stored DisbursementTransactionDaoImpl to VerificationDao.VerificationDaoDefaults.deleteAll and
 * returns that call's result.
 */
package pl.velvenix.wfppit.data.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContinuationDelegateFunction implements Function1<Continuation<? super Unit>, Object> {
    public final DisbursementTransactionDaoImpl target;

    public ContinuationDelegateFunction(DisbursementTransactionDaoImpl dao) {
        this.target = dao;
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        return VerificationDao.VerificationDaoDefaults.deleteAll(this.target, continuation);
    }
}
