/*
 * Sorts payment instruments by ascending order. compareValues puts a null order before any
 * non-null one.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import java.util.Comparator
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class PaymentInstrumentComparator : Comparator<PaymentInstrument> {

  override fun compare(o1: PaymentInstrument, o2: PaymentInstrument): Int {
    return compareValues(o1.order, o2.order)
  }
}
