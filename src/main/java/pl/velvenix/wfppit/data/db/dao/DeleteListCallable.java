package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Passes the whole ids collection to f() in one call between c() and k(). o() runs only if f()
 * returns without throwing, and k() runs either way.
 */
public final class DeleteListCallable implements Callable {
    public final Iterable ids;
    public final BeneficiaryDaoImpl dao;

    public DeleteListCallable(BeneficiaryDaoImpl beneficiaryDaoImpl, ArrayList collection) {
        this.dao = beneficiaryDaoImpl;
        this.ids = collection;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.db;
        roomDatabase.c();
        try {
            this.dao.__deletionAdapterOfHouseholdMembershipEntity.f(this.ids);
            roomDatabase3 = this.dao.db;
            roomDatabase3.o();
            return s9.o_2.a;
        } finally {
            roomDatabase2 = this.dao.db;
            roomDatabase2.k();
        }
    }
}
