/*
 * Loads payment instrument rows page by page for Room paging. The LimitOffsetPagingSource
 * superclass runs the query with a limit and offset for each page and passes the cursor to
 * convertRows. convertRows reads columns by name into PaymentInstrumentEntity objects, folding
 * seven of them into a nested Custodianship. The class keeps no state of its own beyond what it
 * hands to the superclass.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import app.data.entity.PaymentInstrumentEntity;
import pl.velvenix.wfppit.domain.model.Custodianship;
import androidx.room.util.CursorUtil;

/**
 * Paging source for payment instruments. convertRows turns the cursor for one page into entities, keeping
 * cursor order.
 */
public final class PaymentInstrumentEntityPagingSource extends LimitOffsetPagingSource<PaymentInstrumentEntity> {
  /**
   * query is the unpaged SELECT, and tables are the names whose changes invalidate this source, so
   * a write to any of them makes paging load a fresh source.
   */
  public PaymentInstrumentEntityPagingSource(final RoomSQLiteQuery query, final RoomDatabase db,
      final String[] tables) {
    super(query, db, tables);
  }

  /**
   * Reads every row after the cursor's current position. A fresh cursor starts before its first
   * row, so then all rows are read.
   */
  @Override
  public final ArrayList<PaymentInstrumentEntity> convertRows(final Cursor cursor) {
    // Column indices are looked up by name once per page, not once per row.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    // getColumnIndex returns -1 for a column the query does not select, where
    // getColumnIndexOrThrow would fail at once; every name here is read on every row, so each must
    // be selected.
    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(cursor, "barcode");
    final int _cursorIndexOfSiteId = CursorUtil.getColumnIndex(cursor, "siteId");
    final int _cursorIndexOfScopecardNumber = CursorUtil.getColumnIndex(cursor, "scopecardNumber");
    // boxKey, boxTab, boxNumber and boxOldNumber describe the instrument's box;
    // BoxRepositoryImpl's toEntity writes a null boxKey, so rows stored that way come back with
    // null here.
    final int _cursorIndexOfBoxKey = CursorUtil.getColumnIndex(cursor, "boxKey");
    final int _cursorIndexOfBoxTab = CursorUtil.getColumnIndex(cursor, "boxTab");
    final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndex(cursor, "boxNumber");
    final int _cursorIndexOfBoxOldNumber = CursorUtil.getColumnIndex(cursor, "boxOldNumber");
    // currentStatus is the instrument's own status column; the bare status column read further
    // down belongs to the custodianship.
    final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndex(cursor, "currentStatus");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(cursor, "subType");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(cursor, "sequence");
    final int _cursorIndexOfLastNumberDigits = CursorUtil.getColumnIndex(cursor, "lastNumberDigits");
    final int _cursorIndexOfHouseholdId = CursorUtil.getColumnIndex(cursor, "householdId");
    final int _cursorIndexOfHouseholdName = CursorUtil.getColumnIndex(cursor, "householdName");
    final int _cursorIndexOfCardPhoneNumber = CursorUtil.getColumnIndex(cursor, "cardPhoneNumber");
    // Of the seven custodianship columns, three carry a custodianship prefix, while createdAt,
    // status, action and description are read under bare names, so the query must expose them
    // under exactly those names.
    final int _cursorIndexOfCustodianshipFromUserName = CursorUtil.getColumnIndex(cursor, "custodianshipFromUserName");
    final int _cursorIndexOfCustodianshipFromOfficeId = CursorUtil.getColumnIndex(cursor, "custodianshipFromOfficeId");
    final int _cursorIndexOfCustodianshipFromUserId = CursorUtil.getColumnIndex(cursor, "custodianshipFromUserId");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfAction = CursorUtil.getColumnIndex(cursor, "action");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    // Capacity is the page's row count. An empty page gives an empty list.
    final ArrayList<PaymentInstrumentEntity> _result = new ArrayList<PaymentInstrumentEntity>(cursor.getCount());
    // moveToNext returns false after the last row, so a page of n rows runs the body n times, and
    // an empty page never enters it.
    while (cursor.moveToNext()) {
      final PaymentInstrumentEntity _item;
      // Every field of the entity is read as a String with getString, including sequence and
      // lastNumberDigits.
      final String _tmpId;
      // Each field is read only when its column is not NULL, so a NULL comes through as Java null.
      if (cursor.isNull(_cursorIndexOfId)) {
        // A NULL id gives an entity with a null id; no row is skipped for missing values.
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      final String _tmpBarcode;
      if (cursor.isNull(_cursorIndexOfBarcode)) {
        _tmpBarcode = null;
      } else {
        _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
      }
      final String _tmpSiteId;
      if (cursor.isNull(_cursorIndexOfSiteId)) {
        _tmpSiteId = null;
      } else {
        _tmpSiteId = cursor.getString(_cursorIndexOfSiteId);
      }
      final String _tmpScopecardNumber;
      if (cursor.isNull(_cursorIndexOfScopecardNumber)) {
        _tmpScopecardNumber = null;
      } else {
        _tmpScopecardNumber = cursor.getString(_cursorIndexOfScopecardNumber);
      }
      final String _tmpBoxKey;
      if (cursor.isNull(_cursorIndexOfBoxKey)) {
        _tmpBoxKey = null;
      } else {
        _tmpBoxKey = cursor.getString(_cursorIndexOfBoxKey);
      }
      final String _tmpBoxTab;
      if (cursor.isNull(_cursorIndexOfBoxTab)) {
        _tmpBoxTab = null;
      } else {
        _tmpBoxTab = cursor.getString(_cursorIndexOfBoxTab);
      }
      final String _tmpBoxNumber;
      if (cursor.isNull(_cursorIndexOfBoxNumber)) {
        _tmpBoxNumber = null;
      } else {
        _tmpBoxNumber = cursor.getString(_cursorIndexOfBoxNumber);
      }
      final String _tmpBoxOldNumber;
      if (cursor.isNull(_cursorIndexOfBoxOldNumber)) {
        _tmpBoxOldNumber = null;
      } else {
        _tmpBoxOldNumber = cursor.getString(_cursorIndexOfBoxOldNumber);
      }
      final String _tmpCurrentStatus;
      if (cursor.isNull(_cursorIndexOfCurrentStatus)) {
        _tmpCurrentStatus = null;
      } else {
        _tmpCurrentStatus = cursor.getString(_cursorIndexOfCurrentStatus);
      }
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      final String _tmpSubType;
      if (cursor.isNull(_cursorIndexOfSubType)) {
        _tmpSubType = null;
      } else {
        _tmpSubType = cursor.getString(_cursorIndexOfSubType);
      }
      final String _tmpSequence;
      if (cursor.isNull(_cursorIndexOfSequence)) {
        _tmpSequence = null;
      } else {
        _tmpSequence = cursor.getString(_cursorIndexOfSequence);
      }
      final String _tmpLastNumberDigits;
      if (cursor.isNull(_cursorIndexOfLastNumberDigits)) {
        _tmpLastNumberDigits = null;
      } else {
        _tmpLastNumberDigits = cursor.getString(_cursorIndexOfLastNumberDigits);
      }
      // householdId and householdName are read independently, so either can be null while the
      // other is set.
      final String _tmpHouseholdId;
      if (cursor.isNull(_cursorIndexOfHouseholdId)) {
        _tmpHouseholdId = null;
      } else {
        _tmpHouseholdId = cursor.getString(_cursorIndexOfHouseholdId);
      }
      final String _tmpHouseholdName;
      if (cursor.isNull(_cursorIndexOfHouseholdName)) {
        _tmpHouseholdName = null;
      } else {
        _tmpHouseholdName = cursor.getString(_cursorIndexOfHouseholdName);
      }
      // cardPhoneNumber is the last plain field; the columns read after it go into Custodianship,
      // not directly into the entity.
      final String _tmpCardPhoneNumber;
      if (cursor.isNull(_cursorIndexOfCardPhoneNumber)) {
        _tmpCardPhoneNumber = null;
      } else {
        _tmpCardPhoneNumber = cursor.getString(_cursorIndexOfCardPhoneNumber);
      }
      // Declared final without a value; each branch of the check below assigns it exactly once.
      final Custodianship _tmpCustodianship;
      // Custodianship is null only when all seven of its columns are NULL. A single non-NULL
      // column, such as createdAt alone, is enough to build a Custodianship with the other six
      // fields null. Keep this rule in step with BoxListQueryCallable.
      if (!(cursor.isNull(_cursorIndexOfCustodianshipFromUserName) && cursor.isNull(_cursorIndexOfCustodianshipFromOfficeId) && cursor.isNull(_cursorIndexOfCustodianshipFromUserId) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfAction) && cursor.isNull(_cursorIndexOfDescription))) {
        // Reached, for example, for a row with only status set: status gets its text and the other
        // six temporaries become null.
        final String _tmpFromUserName;
        if (cursor.isNull(_cursorIndexOfCustodianshipFromUserName)) {
          _tmpFromUserName = null;
        } else {
          _tmpFromUserName = cursor.getString(_cursorIndexOfCustodianshipFromUserName);
        }
        final String _tmpFromOfficeId;
        if (cursor.isNull(_cursorIndexOfCustodianshipFromOfficeId)) {
          _tmpFromOfficeId = null;
        } else {
          _tmpFromOfficeId = cursor.getString(_cursorIndexOfCustodianshipFromOfficeId);
        }
        final String _tmpFromUserId;
        if (cursor.isNull(_cursorIndexOfCustodianshipFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = cursor.getString(_cursorIndexOfCustodianshipFromUserId);
        }
        final String _tmpCreatedAt;
        if (cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpStatus;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpAction;
        if (cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpDescription;
        if (cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = cursor.getString(_cursorIndexOfDescription);
        }
        // Seven Strings in the order fromUserName, fromOfficeId, fromUserId, createdAt, status,
        // action, description. Swapping two still compiles, so check the order by name.
        _tmpCustodianship = new Custodianship(_tmpFromUserName,_tmpFromOfficeId,_tmpFromUserId,_tmpCreatedAt,_tmpStatus,_tmpAction,_tmpDescription);
      } else {
        // All seven columns NULL gives the entity a null custodianship, never a Custodianship of
        // seven nulls.
        _tmpCustodianship = null;
      }
      // Seventeen arguments, all Strings except the trailing custodianship. Swapping two String
      // arguments still compiles, so the order must be checked against the constructor.
      _item = new PaymentInstrumentEntity(_tmpId,_tmpBarcode,_tmpSiteId,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship);
      // Rows are appended as they are read, so the list follows the order the query gives the
      // page.
      _result.add(_item);
    }
    // The superclass turns this list into the page's data, alongside the keys for the neighbouring
    // pages.
    return _result;
  }
}
