package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import common.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BatchInsertCallable implements Callable {
    public final NestedPaymentInstrumentDaoImpl dao;
    public final Iterable items;

    public BatchInsertCallable(NestedPaymentInstrumentDaoImpl nestedPaymentInstrumentDaoImpl, ArrayList arrayList) {
        this.dao = nestedPaymentInstrumentDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        NestedPaymentInstrumentDaoImpl nestedPaymentInstrumentDaoImpl = this.dao;
        RoomDatabase roomDatabase = nestedPaymentInstrumentDaoImpl.database;
        roomDatabase.c();
        // The whole list goes to the insertion adapter in one g call. o() runs only if g returns
        // normally. If g throws, o() is skipped and k() still runs.
        try {
            nestedPaymentInstrumentDaoImpl.insertionAdapter.g(this.items);
            roomDatabase.o();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.k();
        }
    }
}
