/*
 * Orders payment instruments by ascending sortKey through compareValues, so equal keys compare as
 * zero.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator : Comparator<PaymentInstrument> {

    override fun compare(i1: PaymentInstrument, i2: PaymentInstrument): Int {
        return compareValues(i1.sortKey, i2.sortKey)
    }
}
