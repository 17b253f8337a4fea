/*
 * Deletes single payment_instrument rows by id; Room binds each item, cast to
 * PaymentInstrumentEntity.PaymentInstrumentId, into the one placeholder.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase

import app.data.entity.PaymentInstrumentEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement


class PaymentInstrumentDeleteAdapter(
  database: RoomDatabase,
  strategy: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {
  public override fun createQuery(): String = "DELETE FROM `payment_instrument` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // An item that is not a PaymentInstrumentId makes this cast throw ClassCastException.
    val entity = item as PaymentInstrumentEntity.PaymentInstrumentId
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.id)
    }
  }
}
