package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Writes every beneficiary in the list through the DAO's beneficiary upsert adapter, so a row with
 * the same id is replaced, all in one transaction.
 */
public final class InsertBeneficiariesCallable implements Callable<Unit> {
    public final Iterable beneficiaries;

    public final DisbursementTransactionDaoImpl dao;

    public InsertBeneficiariesCallable(DisbursementTransactionDaoImpl dao, ArrayList beneficiaries) {
        this.dao = dao;
        this.beneficiaries = beneficiaries;
    }

    @Override
    public final Unit call() {
        RoomDatabase roomDatabase = this.dao.get__db();
        roomDatabase.beginTransaction();
        try {
            this.dao.get__upsertAdapterOfDisbursementBeneficiaryEntity().upsert(this.beneficiaries);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
