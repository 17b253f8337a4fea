/*
 * Reads every row of a prepared Room query into a list of PaymentInstrumentEntity objects, each
 * built from sixteen text columns plus an optional Custodianship made from seven more.
 * PaymentInstrumentDaoImpl supplies the query, and call() runs it against that DAO's database. It
 * looks up each column index by name once, then walks the cursor row by row. The cursor is closed
 * and the query released whether mapping succeeds or throws, so an instance is good for a single
 * call.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.PaymentInstrumentEntity;
import pl.velvenix.wfppit.domain.model.Custodianship;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class BoxListQueryCallable implements Callable<List<PaymentInstrumentEntity>> {
  /**
   * Supplies the RoomDatabase the query runs against; only its database field is read.
   */
  public final PaymentInstrumentDaoImpl dao;
  /**
   * Bound query to execute. The finally block in call() releases it, and after that it must not be
   * reused.
   */
  public final RoomSQLiteQuery statement;

  public BoxListQueryCallable(PaymentInstrumentDaoImpl dao, RoomSQLiteQuery roomQuery) {
    this.dao = dao;
    this.statement = roomQuery;
  }

  public List<PaymentInstrumentEntity> call() throws Exception {
    RoomDatabase roomDatabase = this.dao.database;
    RoomSQLiteQuery roomQuery = this.statement;
    // The false argument tells DBUtil not to copy the cursor ahead of time, so rows are read from
    // the live cursor.
    Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false);
    try {
      // Indexes are found by column name rather than by position, so the SELECT may list columns
      // in any order.
      int idIndex = CursorUtil.getColumnIndex(cursor, "id");
      int barcodeIndex = CursorUtil.getColumnIndex(cursor, "barcode");
      int siteIdIndex = CursorUtil.getColumnIndex(cursor, "siteId");
      int scopecardNumberIndex = CursorUtil.getColumnIndex(cursor, "scopecardNumber");
      int boxKeyIndex = CursorUtil.getColumnIndex(cursor, "boxKey");
      int boxTabIndex = CursorUtil.getColumnIndex(cursor, "boxTab");
      int boxNumberIndex = CursorUtil.getColumnIndex(cursor, "boxNumber");
      int boxOldNumberIndex = CursorUtil.getColumnIndex(cursor, "boxOldNumber");
      int currentStatusIndex = CursorUtil.getColumnIndex(cursor, "currentStatus");
      int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
      int subTypeIndex = CursorUtil.getColumnIndex(cursor, "subType");
      int sequenceIndex = CursorUtil.getColumnIndex(cursor, "sequence");
      int lastNumberDigitsIndex = CursorUtil.getColumnIndex(cursor, "lastNumberDigits");
      int householdIdIndex = CursorUtil.getColumnIndex(cursor, "householdId");
      int householdNameIndex = CursorUtil.getColumnIndex(cursor, "householdName");
      int cardPhoneNumberIndex = CursorUtil.getColumnIndex(cursor, "cardPhoneNumber");
      int fromUserNameIndex = CursorUtil.getColumnIndex(cursor, "custodianshipFromUserName");
      int fromOfficeIdIndex = CursorUtil.getColumnIndex(cursor, "custodianshipFromOfficeId");
      int fromUserIdIndex = CursorUtil.getColumnIndex(cursor, "custodianshipFromUserId");
      int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
      int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
      int actionIndex = CursorUtil.getColumnIndex(cursor, "action");
      int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
      // Presized from getCount() so the list does not need to grow. An empty result gives an empty
      // list, never null.
      ArrayList arrayList = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        // Each text column maps NULL to a Java null instead of calling getString, so any entity
        // field may be null.
        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
        String barcode = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
        String siteId = cursor.isNull(siteIdIndex) ? null : cursor.getString(siteIdIndex);
        String scopecardNumber = cursor.isNull(scopecardNumberIndex) ? null : cursor.getString(scopecardNumberIndex);
        String boxKey = cursor.isNull(boxKeyIndex) ? null : cursor.getString(boxKeyIndex);
        String boxTab = cursor.isNull(boxTabIndex) ? null : cursor.getString(boxTabIndex);
        String boxNumber = cursor.isNull(boxNumberIndex) ? null : cursor.getString(boxNumberIndex);
        String boxOldNumber = cursor.isNull(boxOldNumberIndex) ? null : cursor.getString(boxOldNumberIndex);
        String currentStatus = cursor.isNull(currentStatusIndex) ? null : cursor.getString(currentStatusIndex);
        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
        String subType = cursor.isNull(subTypeIndex) ? null : cursor.getString(subTypeIndex);
        String sequence = cursor.isNull(sequenceIndex) ? null : cursor.getString(sequenceIndex);
        String lastNumberDigits = cursor.isNull(lastNumberDigitsIndex) ? null : cursor.getString(lastNumberDigitsIndex);
        String householdId = cursor.isNull(householdIdIndex) ? null : cursor.getString(householdIdIndex);
        String householdName = cursor.isNull(householdNameIndex) ? null : cursor.getString(householdNameIndex);
        String cardPhoneNumber = cursor.isNull(cardPhoneNumberIndex) ? null : cursor.getString(cardPhoneNumberIndex);
        // Custodianship is null only when all seven custodianship columns are NULL. If any one is
        // set, a Custodianship is built with the rest null. For example, a row with only status
        // set yields a Custodianship whose other six fields are null. PaymentInstrumentEntityPagingSource.convertRows applies
        // the same rule, so change both together.
        if (cursor.isNull(fromUserNameIndex) && cursor.isNull(fromOfficeIdIndex) && cursor.isNull(fromUserIdIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(statusIndex) && cursor.isNull(actionIndex) && cursor.isNull(descriptionIndex)) {
          arrayList.add(new PaymentInstrumentEntity(id, barcode, siteId, scopecardNumber, boxKey, boxTab, boxNumber, boxOldNumber, currentStatus, type, subType, sequence, lastNumberDigits, householdId, householdName, cardPhoneNumber,
              (Custodianship) null));
        } else {
          arrayList.add(new PaymentInstrumentEntity(id, barcode, siteId, scopecardNumber, boxKey, boxTab, boxNumber, boxOldNumber, currentStatus, type, subType, sequence, lastNumberDigits, householdId, householdName, cardPhoneNumber,
              new Custodianship(cursor.isNull(fromUserNameIndex) ? null : cursor.getString(fromUserNameIndex), cursor.isNull(fromOfficeIdIndex) ? null : cursor.getString(fromOfficeIdIndex), cursor.isNull(fromUserIdIndex) ? null : cursor.getString(fromUserIdIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex),
                  cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(actionIndex) ? null : cursor.getString(actionIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex))));
        }
      }
      // The raw ArrayList is returned as List<PaymentInstrumentEntity>, and every element added
      // above is of that type.
      return arrayList;
    } finally {
      // Both steps run even if row mapping throws. Release returns the query object to Room's
      // shared pool.
      cursor.close();
      roomQuery.release();
    }
  }
}
