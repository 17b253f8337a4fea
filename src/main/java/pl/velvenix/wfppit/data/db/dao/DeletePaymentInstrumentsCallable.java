/*
 * Deletes a batch of payment-instrument entries in one transaction, using the DAO's deletion
 * adapter, and returns Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeletePaymentInstrumentsCallable implements Callable<Unit> {
    public final Iterable items;

    public final PaymentInstrumentDaoImpl dao;

    public DeletePaymentInstrumentsCallable(PaymentInstrumentDaoImpl paymentInstrumentDaoImpl, ArrayList arrayList) {
        this.dao = paymentInstrumentDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Unit call() {
        PaymentInstrumentDaoImpl paymentInstrumentDaoImpl = this.dao;
        RoomDatabase roomDatabase = paymentInstrumentDaoImpl.get__db();
        roomDatabase.beginTransaction();
        try {
            // handleMultiple binds and runs the adapter's delete once per element, and its total
            // of affected rows is discarded. If any element throws, setTransactionSuccessful is
            // skipped and the whole batch rolls back.
            paymentInstrumentDaoImpl.get__deleteAdapterOfPaymentInstrumentId().handleMultiple(this.items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
