/*
 * Turns each page of a joined query into PIWithCounterData items for Room's paging library. The
 * base LimitOffsetPagingSource runs the source query one page at a time with LIMIT and OFFSET and
 * hands each page's cursor to convertRows. convertRows builds a PaymentInstrumentEntity from every
 * row, with an embedded Custodianship when any custodianship column is set, and pairs it with that
 * row's paymentInstrumentsCounter. The tables passed in are the ones Room watches: a write to any
 * of them invalidates the source, so the pager must create a fresh one.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import app.data.entity.PaymentInstrumentEntity;
import app.payment.PIWithCounterData;
import pl.velvenix.wfppit.domain.model.Custodianship;

public final class CustodianshipPagingSource extends LimitOffsetPagingSource<PIWithCounterData> {
    /**
     * sourceQuery must select every column convertRows looks up by name, including
     * paymentInstrumentsCounter. tables should list each table that query reads, so that changes
     * there reach this source.
     */
    public CustodianshipPagingSource(final RoomSQLiteQuery sourceQuery,
        final RoomDatabase db, final String[] tables) {
      super(sourceQuery, db, tables);
    }

    /**
     * Reads forward from the cursor's current position with moveToNext and never closes the
     * cursor, so closing it is left to the caller.
     */
    @Override
    public final ArrayList<PIWithCounterData> convertRows(final Cursor cursor) {
      // Column indices are resolved once per page by name, so the SELECT may list its columns in
      // any order. A missing column makes getColumnIndexOrThrow throw before any row is read, and
      // the whole page fails.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
      final int _cursorIndexOfScopecardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "scopecardNumber");
      final int _cursorIndexOfBoxKey = CursorUtil.getColumnIndexOrThrow(cursor, "boxKey");
      final int _cursorIndexOfBoxTab = CursorUtil.getColumnIndexOrThrow(cursor, "boxTab");
      final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "boxNumber");
      final int _cursorIndexOfBoxOldNumber = CursorUtil.getColumnIndexOrThrow(cursor, "boxOldNumber");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "currentStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
      final int _cursorIndexOfLastNumberDigits = CursorUtil.getColumnIndexOrThrow(cursor, "lastNumberDigits");
      final int _cursorIndexOfHouseholdId = CursorUtil.getColumnIndexOrThrow(cursor, "householdId");
      final int _cursorIndexOfHouseholdName = CursorUtil.getColumnIndexOrThrow(cursor, "householdName");
      final int _cursorIndexOfCardPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "cardPhoneNumber");
      final int _cursorIndexOfCustodianshipFromUserName = CursorUtil.getColumnIndexOrThrow(cursor, "custodianshipFromUserName");
      final int _cursorIndexOfCustodianshipFromOfficeId = CursorUtil.getColumnIndexOrThrow(cursor, "custodianshipFromOfficeId");
      final int _cursorIndexOfCustodianshipFromUserId = CursorUtil.getColumnIndexOrThrow(cursor, "custodianshipFromUserId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(cursor, "action");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      final int _cursorIndexOfPaymentInstrumentsCounter = CursorUtil.getColumnIndexOrThrow(cursor, "paymentInstrumentsCounter");
      // Capacity is the page's row count, so the list does not grow while it fills.
      final ArrayList<PIWithCounterData> _res = new ArrayList<PIWithCounterData>(cursor.getCount());
      // The loop ends when moveToNext returns false: after the last row, or at once for an empty
      // page.
      while(cursor.moveToNext()) {
        final PaymentInstrumentEntity _item;
        // Every text column follows the same pattern: an SQL NULL becomes a Java null instead of
        // being passed to getString.
        final String _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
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
        final String _tmpCardPhoneNumber;
        if (cursor.isNull(_cursorIndexOfCardPhoneNumber)) {
          _tmpCardPhoneNumber = null;
        } else {
          _tmpCardPhoneNumber = cursor.getString(_cursorIndexOfCardPhoneNumber);
        }
        final Custodianship _tmpCustodianship;
        // The custodianship counts as absent only when all seven of its columns are NULL. If any
        // one is set, an object is built and the others stay null: a row with only createdAt gives
        // Custodianship(null, null, null, createdAt, null, null, null). Status and action are
        // passed through as null here, unlike in the single-row and list queries of this package,
        // which give them empty strings.
        if (cursor.isNull(_cursorIndexOfCustodianshipFromUserName) && cursor.isNull(_cursorIndexOfCustodianshipFromOfficeId) && cursor.isNull(_cursorIndexOfCustodianshipFromUserId) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfAction) && cursor.isNull(_cursorIndexOfDescription)) {
          // A null here means the entity carries no custodianship at all.
          _tmpCustodianship = null;
        } else {
          // Each of the seven columns is still checked on its own, since the group test only
          // proved that one of them is set.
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
          // Arguments are positional, so their order must match the Custodianship constructor;
          // swapping two string columns would still compile.
          _tmpCustodianship = new Custodianship(_tmpFromUserName,_tmpFromOfficeId,_tmpFromUserId,_tmpCreatedAt,_tmpStatus,_tmpAction,_tmpDescription);
        }
        // The same positional rule holds for the sixteen entity fields, followed by the
        // custodianship, which may be null.
        _item = new PaymentInstrumentEntity(_tmpId,_tmpBarcode,_tmpSiteId,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship);
        final int _tmpPaymentInstrumentsCounter;
        // The counter has no NULL branch because it lands in a primitive int, so the query is
        // expected to yield a number in this column.
        _tmpPaymentInstrumentsCounter = cursor.getInt(_cursorIndexOfPaymentInstrumentsCounter);
        // Each output element pairs the built entity with that counter: one element per cursor
        // row, in cursor order.
        final PIWithCounterData _item_1 = new PIWithCounterData(_item,_tmpPaymentInstrumentsCounter);
        _res.add(_item_1);
      }
      // An empty page yields an empty list, not null.
      return _res;
    }
  }
