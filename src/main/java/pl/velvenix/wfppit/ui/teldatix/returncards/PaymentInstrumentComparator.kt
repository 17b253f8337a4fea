/*
 * Orders payment instruments by serial number, casting each compared element to PaymentInstrument,
 * for sorting the displayed return list.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards

import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return compareValues((left as PaymentInstrument).serialNumber, (right as PaymentInstrument).serialNumber)
    }
}
