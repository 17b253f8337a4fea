package pl.velvenix.database.dao;

import android.database.Cursor;

import app.data.entities.BeneficiaryEntity;
import app.data.entities.HouseholdMembershipEntity;
import app.data.entities.HouseholdWithBeneficiaries;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Returns at most one household. Every row is scanned to key the map, but only the first row
 * becomes the result.
 */
public final class LoadHouseholdCallable implements Callable {

    final public RoomSQLiteQuery sqlQuery;
    final public BeneficiaryHouseholdDao dao;

    public LoadHouseholdCallable(final BeneficiaryHouseholdDao dao, final RoomSQLiteQuery sqlQuery) {
        this.sqlQuery = sqlQuery;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // k() sits in the outer finally, so it runs after the cursor is closed and sqlQuery.release()
        // has been called, on every exit.
        dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(dao.database, sqlQuery, true);
            try {
                final int householdIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "householdId");
                final int householdNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "householdName");
                final int realHouseholdIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "realHouseholdId");
                final ArrayMap<String, ArrayList<BeneficiaryEntity>> _collectionBeneficiariesList = new ArrayMap<>();
                // Duplicate householdId values share one list. Keys come from all rows even though
                // only the first row is turned into a result.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(householdIdIndex);
                    final ArrayList<BeneficiaryEntity> _tmpRelation = _collectionBeneficiariesList.getOrDefault(_tmpKey, null);
                    if (_tmpRelation == null) {
                        _collectionBeneficiariesList.put(_tmpKey, new ArrayList<BeneficiaryEntity>());
                    }
                }
                _cursor.moveToPosition(-1);
                dao.fillBeneficiariesByHousehold(_collectionBeneficiariesList);
                final HouseholdWithBeneficiaries _result;
                // An empty result set returns null, not an empty household, so callers must handle
                // null.
                if (_cursor.moveToFirst()) {
                    final HouseholdMembershipEntity _item;
                    final String _tmp;
                    if (_cursor.isNull(householdIdIndex)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(householdIdIndex);
                    }
                    final String _tmp_1;
                    if (_cursor.isNull(householdNameIndex)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(householdNameIndex);
                    }
                    final String _tmp_2;
                    if (_cursor.isNull(realHouseholdIdIndex)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(realHouseholdIdIndex);
                    }
                    _item = new HouseholdMembershipEntity(_tmp,_tmp_1,_tmp_2);
                    final ArrayList<BeneficiaryEntity> _tmpBeneficiariesCollection;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(householdIdIndex);
                    _tmpBeneficiariesCollection = _collectionBeneficiariesList.getOrDefault(_tmpKey_1, null);
                    ArrayList<BeneficiaryEntity> _tmpBeneficiariesCollection_1;
                    // A missing key falls back to an empty list, so HouseholdWithBeneficiaries
                    // never gets a null list.
                    if (_tmpBeneficiariesCollection == null) {
                        _tmpBeneficiariesCollection_1 = new ArrayList<>();
                    } else {
                        _tmpBeneficiariesCollection_1 = _tmpBeneficiariesCollection;
                    }
                    _result = new HouseholdWithBeneficiaries(_item,_tmpBeneficiariesCollection_1);
                } else {
                    _result = null;
                }
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                sqlQuery.release();
            }
        } finally {
            dao.database.endTransaction();
        }
    }
}
