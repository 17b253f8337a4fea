/*
 * Runs one beneficiary entity through the DAO's update adapter as a single Room transaction and
 * returns Unit, so a coroutine wrapper can run it as a suspend operation.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.entity.BeneficiaryEntity;
import kotlin.Unit;

public final class DeleteItemCallable implements Callable<Unit> {
    public final BeneficiaryEntity entity;
    public final BeneficiaryDaoImpl dao;

    public DeleteItemCallable(BeneficiaryDaoImpl beneficiaryDaoImpl, BeneficiaryEntity beneficiaryEntity) {
        this.dao = beneficiaryDaoImpl;
        this.entity = beneficiaryEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.db;
        // The transaction opens before the adapter writes. If handle throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
        roomDatabase.beginTransaction();
        try {
            this.dao.get__updateAdapterOfBeneficiaryEntity().handle(this.entity);
            roomDatabase3 = this.dao.db;
            roomDatabase3.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2 = this.dao.db;
            roomDatabase2.endTransaction();
        }
    }
}
