/*
 * Sorts payment instruments by their order value in ascending order, so instruments with equal
 * order values compare as equal.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.details

import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator : Comparator<PaymentInstrument> {
    override fun compare(a: PaymentInstrument, b: PaymentInstrument): Int =
        compareValues(a.order, b.order)
}
