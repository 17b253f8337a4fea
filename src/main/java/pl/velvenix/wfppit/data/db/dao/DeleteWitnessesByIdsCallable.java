/*
 * Deletes every witness row whose witnessDistributionId is in the given list. The IN clause is
 * built to match the list size, and the delete runs in one transaction.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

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
        StringBuilder builder = new StringBuilder("DELETE FROM witness WHERE witnessDistributionId in (");
        List list = this.ids;
        // one "?" placeholder per id
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // The placeholder count depends on the list, so the statement is compiled fresh on each
        // call instead of using a shared statement.
        SupportSQLiteStatement statement = distributionDaoImpl.db.compileStatement(builder.toString());
        Iterator it = list.iterator();
        int index = 1;
        while (it.hasNext()) {
            // Each element must be an Integer, or this cast throws. For ids [4, null, 9] the SQL
            // gets three placeholders and binds 4, NULL and 9 at positions 1 to 3. A NULL element
            // never equals a column value, so it matches nothing.
            Integer num = (Integer) it.next();
            if (num == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, num.intValue());
            }
            index++;
        }
        RoomDatabase roomDatabase = distributionDaoImpl.db;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
