package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import common.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemBatchInsertCallable implements Callable {
    public final SyncErrorLogDaoImpl dao;
    public final Iterable items;

    public ItemBatchInsertCallable(SyncErrorLogDaoImpl syncErrorLogDaoImpl, ArrayList arrayList) {
        this.dao = syncErrorLogDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SyncErrorLogDaoImpl syncErrorLogDaoImpl = this.dao;
        RoomDatabase roomDatabase = syncErrorLogDaoImpl.database;
        roomDatabase.c();
        // The whole list goes to insertAdapter in one g call. o() is skipped if g throws, and k()
        // runs in every case.
        try {
            syncErrorLogDaoImpl.insertionAdapter.g(this.items);
            roomDatabase.o();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.k();
        }
    }
}
