/*
 * Orders payment instruments by sortKey using compareValues; an element that is not a
 * PaymentInstrument fails the cast and throws ClassCastException.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import java.util.Comparator
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PaymentInstrument).sortKey, (o2 as PaymentInstrument).sortKey)
    }

}
