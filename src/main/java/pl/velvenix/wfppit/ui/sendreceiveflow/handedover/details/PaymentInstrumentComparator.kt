/*
 * Orders payment instruments by expiry date, ascending, through compareValues. That call ranks a
 * null date before any non-null date and needs the date type to be Comparable.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details

import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator : Comparator<PaymentInstrument> {
    override fun compare(
        paymentInstrument1: PaymentInstrument,
        paymentInstrument2: PaymentInstrument
    ): Int {
        val expiryDate1 = paymentInstrument1.expiryDate
        val expiryDate2 = paymentInstrument2.expiryDate
        return compareValues(expiryDate1, expiryDate2)
    }
}
