package pl.velvenix.database.dao;

import android.database.Cursor;

import app.data.entities.BeneficiaryEntity;
import app.data.entities.BeneficiaryWithHouseholds;
import app.data.entities.HouseholdMembershipEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Builds one BeneficiaryWithHouseholds per cursor row. The cursor is walked twice: first to
 * collect ids as keys, then to build the results.
 */
public final class LoadHouseholdMembersCallable implements Callable {

    final public RoomSQLiteQuery sqlQuery;
    final public BeneficiaryHouseholdDao dao;

    public LoadHouseholdMembersCallable(final BeneficiaryHouseholdDao dao, final RoomSQLiteQuery sqlQuery) {
        this.sqlQuery = sqlQuery;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            // The cursor is opened after c(). Because k() sits in the outer finally, it runs only
            // after the cursor is closed and sqlQuery.release() has been called.
            Cursor _cursor = DBUtil.query(dao.database, sqlQuery, true);
            try {
                final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                final int householdIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "householdId");
                final int householdNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "householdName");
                final int realHouseholdIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "realHouseholdId");
                final int idNumberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idNumber");
                final int idTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
                final ArrayMap<String, ArrayList<HouseholdMembershipEntity>> _collectionList = new ArrayMap<>();
                // First pass: each distinct id gets one empty list. If several rows repeat an id,
                // they all share that single list object.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(idIndex);
                    final ArrayList<HouseholdMembershipEntity> _tmpRelation = _collectionList.getOrDefault(_tmpKey, null);
                    if (_tmpRelation == null) {
                        _collectionList.put(_tmpKey, new ArrayList<HouseholdMembershipEntity>());
                    }
                }
                // Rewinds to before the first row. Without this, the second loop would start past
                // the end and produce no results.
                _cursor.moveToPosition(-1);
                // fillHouseholdsByBeneficiary gets the map only after every id from the query is
                // already a key in it.
                dao.fillHouseholdsByBeneficiary(_collectionList);
                // Capacity is the row count. There is one result per row, so rows with a repeated
                // id yield several entries sharing one list.
                final ArrayList<BeneficiaryWithHouseholds> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final BeneficiaryEntity _item;
                    final String _tmp;
                    if (_cursor.isNull(idIndex)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(idIndex);
                    }
                    final String _tmp_1;
                    if (_cursor.isNull(firstNameIndex)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(firstNameIndex);
                    }
                    final String _tmp_2;
                    if (_cursor.isNull(lastNameIndex)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(lastNameIndex);
                    }
                    final String _tmp_3;
                    if (_cursor.isNull(householdIdIndex)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(householdIdIndex);
                    }
                    final String _tmp_4;
                    if (_cursor.isNull(householdNameIndex)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(householdNameIndex);
                    }
                    final String _tmp_5;
                    if (_cursor.isNull(realHouseholdIdIndex)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(realHouseholdIdIndex);
                    }
                    final String _tmp_6;
                    if (_cursor.isNull(idNumberIndex)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(idNumberIndex);
                    }
                    final String _tmp_7;
                    if (_cursor.isNull(idTypeIndex)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(idTypeIndex);
                    }
                    _item = new BeneficiaryEntity(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7);
                    ArrayList<HouseholdMembershipEntity> _tmpHouseholdsCollection;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(idIndex);
                    // An id absent from the map falls back to a fresh empty list, so
                    // BeneficiaryWithHouseholds never receives a null list.
                    _tmpHouseholdsCollection = _collectionList.getOrDefault(_tmpKey_1, null);
                    if (_tmpHouseholdsCollection == null) {
                        _tmpHouseholdsCollection = new ArrayList<>();
                    }
                    final BeneficiaryWithHouseholds _item_1;
                    _item_1 = new BeneficiaryWithHouseholds(_item,_tmpHouseholdsCollection);
                    _result.add(_item_1);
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
