package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.data.entity.DistributionSiteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * DAO for distribution_site. Reads build DistributionSiteEntity from five columns, and writes go
 * through insertAdapter and deleteAllStatement.
 */
public final class DistributionSiteDaoImpl implements DistributionSiteDao {
    public final DistributionSiteDeleteAllStatement deleteAllStatement;

    public final RoomDatabase database;

    public final DistributionSiteInsertAdapter insertAdapter;

    /**
     * The insert adapter and the delete-all statement share the database passed in. The 1 is
     * forwarded unchanged to androidx.room.e_2.
     */
    public DistributionSiteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new DistributionSiteInsertAdapter(roomDatabase, 1);
        this.deleteAllStatement = new DistributionSiteDeleteAllStatement(roomDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super s9.o_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                DistributionSiteDaoImpl dao = DistributionSiteDaoImpl.this;
                SharedSQLiteStatement sharedSQLiteStatement = dao.deleteAllStatement;
                j3.f_2 statement = sharedSQLiteStatement.a();
                RoomDatabase roomDatabase = dao.database;
                roomDatabase.c();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.o();
                    return s9.o_2.a;
                } finally {
                    // k() runs first, then the statement goes back through c(), on both success
                    // and failure.
                    roomDatabase.k();
                    sharedSQLiteStatement.c(statement);
                }
            }
        };
        return androidx.room.b_2.a(this.database, callable, continuation);
    }

    @Override
    public final Object findById(String id, Continuation<? super DistributionSiteEntity> continuation) {
        androidx.room.o_2 query = androidx.room.o_2.a_2.a(1, "SELECT * FROM distribution_site WHERE id = ? LIMIT 1");
        // A null id is bound as NULL. "id = NULL" matches no row, so the result is then null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // A fresh CancellationSignal is created for each call and passed to b_2.b together with
        // the callable.
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = a3.c_2.p1(DistributionSiteDaoImpl.this.database, query, false);
                try {
                    int idIndex = f5.a_2.x(cursor, "id");
                    int nameIndex = f5.a_2.x(cursor, "name");
                    int distributionPointNameIndex = f5.a_2.x(cursor, "distributionPointName");
                    int distributionIdIndex = f5.a_2.x(cursor, "distributionId");
                    int governorateIdIndex = f5.a_2.x(cursor, "governorateId");
                    // Stays null when nothing matches. LIMIT 1 together with moveToFirst means
                    // only the first match is read.
                    DistributionSiteEntity distributionSiteEntity = null;
                    if (cursor.moveToFirst()) {
                        // Values are read in the order the entity constructor takes them: id,
                        // name, distributionPointName, distributionId, governorateId.
                        String siteId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String distributionPointName = cursor.isNull(distributionPointNameIndex) ? null : cursor.getString(distributionPointNameIndex);
                        String distributionId = cursor.isNull(distributionIdIndex) ? null : cursor.getString(distributionIdIndex);
                        String governorateId = cursor.isNull(governorateIdIndex) ? null : cursor.getString(governorateIdIndex);
                        distributionSiteEntity = new DistributionSiteEntity(siteId, name, distributionPointName, distributionId, governorateId);
                    }
                    return distributionSiteEntity;
                } finally {
                    cursor.close();
                    query.l();
                }
            }
        };
        return androidx.room.b_2.b(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<DistributionSiteEntity>> continuation) {
        androidx.room.o_2 query = androidx.room.o_2.a_2.a(0, "SELECT * FROM distribution_site");
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Reads here run outside c()/o()/k(), unlike the writes in this class.
                Cursor cursor = a3.c_2.p1(DistributionSiteDaoImpl.this.database, query, false);
                try {
                    int idIndex = f5.a_2.x(cursor, "id");
                    int nameIndex = f5.a_2.x(cursor, "name");
                    int distributionPointNameIndex = f5.a_2.x(cursor, "distributionPointName");
                    int distributionIdIndex = f5.a_2.x(cursor, "distributionId");
                    int governorateIdIndex = f5.a_2.x(cursor, "governorateId");
                    // Sized from the row count. An empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Every column may be NULL here, id included.
                        String siteId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String distributionPointName = cursor.isNull(distributionPointNameIndex) ? null : cursor.getString(distributionPointNameIndex);
                        String distributionId = cursor.isNull(distributionIdIndex) ? null : cursor.getString(distributionIdIndex);
                        String governorateId = cursor.isNull(governorateIdIndex) ? null : cursor.getString(governorateIdIndex);
                        arrayList.add(new DistributionSiteEntity(siteId, name, distributionPointName, distributionId, governorateId));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and l() is called even when reading fails.
                    cursor.close();
                    query.l();
                }
            }
        };
        return androidx.room.b_2.b(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertAll(ArrayList list, Continuation continuation) {
        InsertAllDistributionSitesCallable callable = new InsertAllDistributionSitesCallable(this, list);
        return androidx.room.b_2.a(this.database, callable, continuation);
    }
}
