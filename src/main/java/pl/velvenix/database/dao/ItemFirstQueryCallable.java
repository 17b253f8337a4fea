package pl.velvenix.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.data.entities.ItemEntity;
import pl.velvenix.database.types.BoxTabEntity;
import pl.velvenix.database.types.ItemPhaseEntity;
import pl.velvenix.database.types.ItemSubTypeEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Returns the first row as an ItemEntity, or null when the query gives no rows. Any further rows
 * are ignored.
 */
public final class ItemFirstQueryCallable implements Callable {
  public final ItemDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public ItemFirstQueryCallable(ItemDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    ItemDaoImpl itemDao = this.dao;
    RoomDatabase database = itemDao.database;
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, false);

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
      Object _result;
      // moveToFirst returns false on an empty cursor. That is the only path to a null result.
      if (cursor.moveToFirst()) {
        String _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getString(_cursorIndexOfId);
        }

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

        String _tmpLastActionDate;
        if (cursor.isNull(_cursorIndexOfLastActionDate)) {
          _tmpLastActionDate = null;
        } else {
          _tmpLastActionDate = cursor.getString(_cursorIndexOfLastActionDate);
        }

        // Like boxTab and subType, phase goes to its converter without a null check.
        String _tmp_s_s = cursor.getString(_cursorIndexOfPhase);
        ItemPhaseEntity _tmpPhase = ItemDaoImpl.phaseFromString(itemDao, _tmp_s_s);
        _result = new ItemEntity(_tmpId, _tmpBoxTab, _tmpBarcode, _tmpScopecardNumber, _tmpBoxNumber, _tmpSubType, _tmpHouseholdId, _tmpLastActionDate, _tmpPhase);
      } else {
        _result = null;
      }

      // Returning inside try still runs finally, so the cursor and statement are released after
      // the entity is built.
      return _result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
