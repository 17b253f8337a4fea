/*
 * Inserts one disbursement distribution entity in a transaction and returns the new row id boxed
 * as a Long, the result a coroutine DAO call expects.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.entity.DisbursementDistributionEntity;

public final class InsertItemCallable implements Callable {
    public final DisbursementDistributionEntity entity;
    public final DisbursementDistributionDaoImpl dao;

    public InsertItemCallable(DisbursementDistributionDaoImpl disbursementDistributionDaoImpl, DisbursementDistributionEntity disbursementDistributionEntity) {
        this.dao = disbursementDistributionDaoImpl;
        this.entity = disbursementDistributionEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        long _result;
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.db;
        roomDatabase.beginTransaction();
        try {
            // insertAndReturnId yields the row id SQLite assigned to the inserted row. An insert
            // failure throws before the transaction is marked successful.
            _result = this.dao.__insertionAdapterOfDisbursementDistributionEntity.insertAndReturnId(this.entity);
            roomDatabase3 = this.dao.db;
            roomDatabase3.setTransactionSuccessful();
            // The id is boxed because call returns Object. For example, id 42 comes back as
            // Long.valueOf(42).
            return Long.valueOf(_result);
        } finally {
            roomDatabase2 = this.dao.db;
            roomDatabase2.endTransaction();
        }
    }
}
