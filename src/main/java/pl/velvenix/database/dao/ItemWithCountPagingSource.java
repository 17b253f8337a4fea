package pl.velvenix.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import app.data.entities.ItemEntity;
import app.data.entities.ItemGroupedByBoxEntity;
import pl.velvenix.database.types.BoxTabEntity;
import pl.velvenix.database.types.ItemPhaseEntity;
import pl.velvenix.database.types.ItemSubTypeEntity;
import androidx.room.util.CursorUtil;

/**
 * Each row pairs an item with its itemsCount column. convertRows builds one page from the cursor
 * the base class hands in and doesn't close it.
 */
public final class ItemWithCountPagingSource extends LimitOffsetPagingSource<ItemGroupedByBoxEntity> {

  public final ItemDaoImpl dao;

  public ItemWithCountPagingSource(ItemDaoImpl dao, RoomSQLiteQuery query, RoomDatabase database, String... tables) {
    super(query, database, tables);
    this.dao = dao;
  }

  @Override
  public final ArrayList convertRows(Cursor cursor) {
    // These lookups run once before the loop and are reused for every row of the page.
    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    int _cursorIndexOfBoxTab = CursorUtil.getColumnIndexOrThrow(cursor, "boxTab");
    int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
    int _cursorIndexOfScopecardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "scopecardNumber");
    int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "boxNumber");
    int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
    int _cursorIndexOfHouseholdId = CursorUtil.getColumnIndexOrThrow(cursor, "householdId");
    int _cursorIndexOfLastActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastActionDate");
    int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(cursor, "phase");
    int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(cursor, "itemsCount");
    ArrayList _result = new ArrayList(cursor.getCount());

    while(cursor.moveToNext()) {
      // itemsCount is read with getInt and has no null check. The query must always give this
      // column a value.
      int _tmpItemsCount = cursor.getInt(_cursorIndexOfItemsCount);
      String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }

      // boxTab, subType and phase skip the null check the other text columns get. What getString
      // returns goes straight to the ItemDaoImpl converters, which must accept every stored value.
      String _tmp = cursor.getString(_cursorIndexOfBoxTab);
      ItemDaoImpl itemDao = this.dao;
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

      String _tmp_s_s = cursor.getString(_cursorIndexOfPhase);
      ItemPhaseEntity _tmpPhase = ItemDaoImpl.phaseFromString(itemDao, _tmp_s_s);
      // The arguments follow ItemEntity's parameter order. Several are Strings, so swapping two
      // still compiles but puts data in the wrong field.
      ItemEntity _tmpItem = new ItemEntity(_tmpId, _tmpBoxTab, _tmpBarcode, _tmpScopecardNumber, _tmpBoxNumber, _tmpSubType, _tmpHouseholdId, _tmpLastActionDate, _tmpPhase);
      ItemGroupedByBoxEntity _item = new ItemGroupedByBoxEntity(_tmpItem, _tmpItemsCount);
      _result.add(_item);
    }

    return _result;
  }
}
