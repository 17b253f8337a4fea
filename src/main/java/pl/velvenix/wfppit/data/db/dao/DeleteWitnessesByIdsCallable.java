package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import keys.StringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes witness rows whose witnessDistributionId is in the given list.
 */
public final class DeleteWitnessesByIdsCallable implements Callable {
    public final List ids;

    public final DistributionDaoImpl dao;

    public DeleteWitnessesByIdsCallable(DistributionDaoImpl distributionDaoImpl, ArrayList arrayList) {
        this.dao = distributionDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Object call() {
        DistributionDaoImpl distributionDaoImpl = this.dao;
        StringBuilder builder = StringBuilderFactory.newStringBuilder("DELETE FROM witness WHERE witnessDistributionId in (");
        List list = this.ids;
        // one "?" placeholder per id
        androidx.compose.foundation.text.l_2.i(list.size(), builder);
        builder.append(")");
        // The SQL is built on every call because the placeholder count depends on the list size.
        j3.f_2 statement = distributionDaoImpl.db.d(builder.toString());
        Iterator it = list.iterator();
        // The index starts at 1 and advances for every element, null or not, so each value lines
        // up with its placeholder. For example, [4, null, 9] binds 4, NULL and 9 at positions 1, 2
        // and 3.
        int index = 1;
        while (it.hasNext()) {
            // Every element must be an Integer. Anything else throws ClassCastException before c()
            // is called. A NULL inside an SQL IN list matches no row.
            Integer num = (Integer) it.next();
            if (num == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, num.intValue());
            }
            index++;
        }
        RoomDatabase roomDatabase = distributionDaoImpl.db;
        roomDatabase.c();
        try {
            statement.executeUpdateDelete();
            roomDatabase.o();
            return s9.o_2.a;
        } finally {
            roomDatabase.k();
        }
    }
}
