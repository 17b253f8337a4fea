/*
 * Orders payment instruments by createDate in ascending order; compareValues sorts a null date, if
 * any, first.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator : Comparator<PaymentInstrument> {

    override fun compare(first: PaymentInstrument, second: PaymentInstrument): Int {

        return compareValues(
            first.createDate, second.createDate
        )
    }
}
