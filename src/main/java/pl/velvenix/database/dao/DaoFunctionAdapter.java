/*
 * Adapts four DAO write operations to a single-argument Kotlin function so they can be passed
 * wherever a Function1 is expected. The constructor fixes which operation runs (kind) and its two
 * operands (receiver and argument). The value later supplied to invoke is the caller's
 * Continuation. f0 casts the stored operands to the types that operation needs and forwards all
 * three to a static helper, returning whatever that helper returns.
 */
package pl.velvenix.database.dao;

import java.util.List;

import pl.velvenix.wfppit.data.db.dao.BoxDao;
import pl.velvenix.wfppit.data.db.dao.BoxDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DistributionDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl;
import app.data.entities.WholeDistributionEntity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoFunctionAdapter implements Function1 {

    /**
     * Chooses the branch in f0. 0, 1 and 2 have their own cases, and every other value, negative
     * ones included, falls to the default branch.
     */
    final public int kind;
    final public Object receiver;
    final public Object argument;

    public DaoFunctionAdapter(final int kind, final Object receiver, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object p1) {
        return f0(p1);
    }

    /**
     * A receiver or argument of the wrong type for the chosen kind fails here with
     * ClassCastException, because the casts run only when invoked, not at construction.
     */
    public final Object f0(final Object p1) {
        final int kind = this.kind;
        final Object second = this.argument;
        final Object first = this.receiver;
        switch (kind) {
            case 0: {
                DistributionDaoImpl dao = (DistributionDaoImpl) first;
                WholeDistributionEntity entity = (WholeDistributionEntity) second;
                Continuation continuation = (Continuation) p1;
                // This getClass call has no use for its result, but it throws NullPointerException
                // if receiver is null, before the helper is reached.
                dao.getClass();
                return WholeDistributionDao.DefaultImpls.add(dao, entity, continuation);
            }
            case 1: {
                BoxDaoImpl impl = (BoxDaoImpl) first;
                Iterable it = (Iterable) second;
                Continuation continuation = (Continuation) p1;
                impl.getClass();
                return BoxDao.addWithPIsImpl(impl, it, continuation);
            }
            case 2: {
                DisbursementTransactionDaoImpl impl = (DisbursementTransactionDaoImpl) first;
                Iterable iterable = (Iterable) second;
                Continuation continuation = (Continuation) p1;
                impl.getClass();
                return DisbursementTransactionDao.DisbursementTransactionDaoDefaults.deleteTransactions(impl, iterable, continuation);
            }
            // Casts to the DistributionDaoImpl in the wfppit package, not the same-named class
            // used by case 0, and expects a List rather than any Iterable.
            default: {
                pl.velvenix.wfppit.data.db.dao.DistributionDaoImpl dao = (pl.velvenix.wfppit.data.db.dao.DistributionDaoImpl) first;
                List list = (List) second;
                Continuation continuation = (Continuation) p1;
                dao.getClass();
                return DistributionDao.deleteImpl(dao, list, continuation);
            }
        }
    }
}
