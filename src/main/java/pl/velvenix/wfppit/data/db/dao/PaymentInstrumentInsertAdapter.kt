/*
 * Writes PaymentInstrumentEntity rows with INSERT OR REPLACE, binding 23 columns by position:
 * sixteen flat fields, then the seven columns of the embedded Custodianship. Room takes the SQL
 * from createQuery and calls bind for each item before executing the statement.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase

import app.data.entity.PaymentInstrumentEntity


import pl.velvenix.wfppit.domain.model.Custodianship
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class PaymentInstrumentInsertAdapter(
  database: RoomDatabase,
  strategy: Int,
) : EntityInsertionAdapter<Any>(database) {
  /**
   * The column list and the placeholder order must stay in step with bind. A row that clashes on a
   * unique or primary key, such as an existing id, replaces the stored row instead of being
   * rejected.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `payment_instrument` (`id`,`barcode`,`siteId`,`scopecardNumber`,`boxKey`,`boxTab`,`boxNumber`,`boxOldNumber`,`currentStatus`,`type`,`subType`,`sequence`,`lastNumberDigits`,`householdId`,`householdName`,`cardPhoneNumber`,`custodianshipFromUserName`,`custodianshipFromOfficeId`,`custodianshipFromUserId`,`createdAt`,`status`,`action`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each nullable field is bound either as NULL or as its text, so every column is stored as a
   * string.
   */
  public override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // Items are typed Any, so an item that is not an entity fails this cast with
    // ClassCastException.
    val entity = item as PaymentInstrumentEntity
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.id)
    }
    if (entity.barcode == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.barcode)
    }
    if (entity.siteId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.siteId)
    }
    if (entity.scopecardNumber == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.scopecardNumber)
    }
    if (entity.boxKey == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.boxKey!!)
    }
    if (entity.boxTab == null) {
      statement.bindNull(6)
    } else {
      // boxTab, in slot 6, is the value the DAO's filters and box-tab updates compare against.
      statement.bindString(6, entity.boxTab)
    }
    if (entity.boxNumber == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.boxNumber)
    }
    if (entity.boxOldNumber == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.boxOldNumber)
    }
    if (entity.currentStatus == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.currentStatus)
    }
    if (entity.type == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.type)
    }
    if (entity.subType == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, entity.subType)
    }
    if (entity.sequence == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, entity.sequence)
    }
    if (entity.lastNumberDigits == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, entity.lastNumberDigits)
    }
    if (entity.householdId == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, entity.householdId)
    }
    if (entity.householdName == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, entity.householdName)
    }
    if (entity.cardPhoneNumber == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, entity.cardPhoneNumber)
    }
    // Custodianship fields fill slots 17 to 23, in the order the read side checks them. Slot 20 is
    // the createdAt column that the DAO queries filter and sort on.
    val _tmpCustodianship: Custodianship? = entity.lastCustodianship
    if (_tmpCustodianship != null) {
      if (_tmpCustodianship.custodianshipFromUserName == null) {
        statement.bindNull(17)
      } else {
        statement.bindString(17, _tmpCustodianship.custodianshipFromUserName)
      }
      if (_tmpCustodianship.custodianshipFromOfficeId == null) {
        statement.bindNull(18)
      } else {
        statement.bindString(18, _tmpCustodianship.custodianshipFromOfficeId)
      }
      if (_tmpCustodianship.custodianshipFromUserId == null) {
        statement.bindNull(19)
      } else {
        statement.bindString(19, _tmpCustodianship.custodianshipFromUserId)
      }
      if (_tmpCustodianship.createdAt == null) {
        statement.bindNull(20)
      } else {
        statement.bindString(20, _tmpCustodianship.createdAt!!)
      }
      if (_tmpCustodianship.status == null) {
        statement.bindNull(21)
      } else {
        // status and action are stored as given, but the read side turns a NULL in either into an
        // empty string whenever any custodianship column is set, so a null there does not come
        // back as null.
        statement.bindString(21, _tmpCustodianship.status)
      }
      if (_tmpCustodianship.action == null) {
        statement.bindNull(22)
      } else {
        statement.bindString(22, _tmpCustodianship.action)
      }
      if (_tmpCustodianship.description == null) {
        statement.bindNull(23)
      } else {
        statement.bindString(23, _tmpCustodianship.description)
      }
    } else {
      // With no Custodianship, all seven slots are NULL, which the read side turns back into a
      // null Custodianship, so a null survives the round trip.
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
    }
  }
}
