package pl.velvenix.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entities.ItemEntity;
import pl.velvenix.database.types.BoxTabEntity;
import pl.velvenix.database.types.ItemPhaseEntity;
import pl.velvenix.database.types.ItemSubTypeEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads every row of the statement into a list of ItemEntity. No rows gives an empty list, not
 * null.
 */
public final class ItemListQueryCallable implements Callable {
  public final ItemDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public ItemListQueryCallable(ItemDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    ItemDaoImpl itemDao = this.dao;
    RoomDatabase database = itemDao.database;
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, false);

    ArrayList _result;
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int _cursorIndexOfBoxTab = CursorUtil.getColumnIndexOrThrow(cursor, "boxTab");
      int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
      int _cursorIndexOfScopecardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "scopecardNumber");
      int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "boxNumber");
      int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
      int _cursorIndexOfHouseholdId = CursorUtil.getColumnIndexOrThrow(cursor, "householdId");
      int _cursorIndexOfLastActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastActionDate");
      int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(cursor, "phase");
      _result = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
        // This starts as null and is set only when the column is non-null. It is declared inside
        // the loop so a value from one row never carries to the next.
        String _tmpLastActionDate = null;
        String _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getString(_cursorIndexOfId);
        }

        // boxTab, subType and phase have no null check and go straight to the converters, which
        // must accept every stored value.
        String _tmp = cursor.getString(_cursorIndexOfBoxTab);
        BoxTabEntity _tmpBoxTab = ItemDaoImpl.boxTabFromString(itemDao, _tmp);
        String _tmpBarcode;
        if (cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
        }

        String _tmpScopecardNumber;
        if (cursor.isNull(_cursorIndexOfScopecardNumber)) {
          _tmpScopecardNumber = null;
        } else {
          _tmpScopecardNumber = cursor.getString(_cursorIndexOfScopecardNumber);
        }

        String _tmpBoxNumber;
        if (cursor.isNull(_cursorIndexOfBoxNumber)) {
          _tmpBoxNumber = null;
        } else {
          _tmpBoxNumber = cursor.getString(_cursorIndexOfBoxNumber);
        }

        String _tmp_s = cursor.getString(_cursorIndexOfSubType);
        ItemSubTypeEntity _tmpSubType = ItemDaoImpl.subTypeFromString(itemDao, _tmp_s);
        String _tmpHouseholdId;
        if (cursor.isNull(_cursorIndexOfHouseholdId)) {
          _tmpHouseholdId = null;
        } else {
          _tmpHouseholdId = cursor.getString(_cursorIndexOfHouseholdId);
        }

        if (!cursor.isNull(_cursorIndexOfLastActionDate)) {
          _tmpLastActionDate = cursor.getString(_cursorIndexOfLastActionDate);
        }

        String _tmp_s_s = cursor.getString(_cursorIndexOfPhase);
        ItemPhaseEntity _tmpPhase = ItemDaoImpl.phaseFromString(itemDao, _tmp_s_s);
        // Several arguments are Strings in ItemEntity's parameter order. A swap still compiles and
        // puts data in the wrong field.
        ItemEntity _item = new ItemEntity(_tmpId, _tmpBoxTab, _tmpBarcode, _tmpScopecardNumber, _tmpBoxNumber, _tmpSubType, _tmpHouseholdId, _tmpLastActionDate, _tmpPhase);
        _result.add(_item);
      }
    } finally {
      // This runs even if a converter throws. After it the statement is released and the callable
      // can't be run again.
      cursor.close();
      query.release();
    }

    return _result;
  }
}
