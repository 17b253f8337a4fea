package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Passes the whole list to the insertion adapter in one transaction; a failure part way leaves
 * nothing committed.
 */
public final class DeleteFinalCheckListCallable implements Callable {
    public DeleteFinalCheckListCallable(
            final FinalCheckDaoImpl dao, final ArrayList item) {
        this.dao = dao;
        this.item = item;
    }

    public final FinalCheckDaoImpl dao;

    public final List item;

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
