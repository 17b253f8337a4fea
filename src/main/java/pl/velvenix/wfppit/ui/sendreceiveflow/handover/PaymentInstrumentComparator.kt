/*
 * Orders items by PaymentInstrument sortKey via compareValues; every T must actually be a
 * PaymentInstrument.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return compareValues((left as PaymentInstrument).sortKey, (right as PaymentInstrument).sortKey)
    }
}
