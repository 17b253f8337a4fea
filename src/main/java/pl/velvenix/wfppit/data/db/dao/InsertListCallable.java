package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Writes every element of items through the dao's BeneficiaryEntity insert adapter in a single f()
 * call, between c() and k() on dao.db.
 */
public final class InsertListCallable implements Callable {
    public final Iterable items;
    public final BeneficiaryDaoImpl dao;

    public InsertListCallable(BeneficiaryDaoImpl beneficiaryDaoImpl, ArrayList collection) {
        this.dao = beneficiaryDaoImpl;
        this.items = collection;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.db;
        roomDatabase.c();
        try {
            this.dao.__insertAdapterOfBeneficiaryEntity.f(this.items);
            roomDatabase3 = this.dao.db;
            // Reached only when f() returns; if it throws, o() is skipped, k() in finally still
            // runs, and the exception reaches the caller.
            roomDatabase3.o();
            return s9.o_2.a;
        } finally {
            roomDatabase2 = this.dao.db;
            roomDatabase2.k();
        }
    }
}
