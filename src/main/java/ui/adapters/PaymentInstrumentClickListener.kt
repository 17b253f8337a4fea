/*
 * Handles a click on one payment instrument's row, passing it either to the adapter's optional
 * card click callback with the view or to its remove handler.
 */
package ui.adapters

import android.view.View
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter

internal class PaymentInstrumentClickListener(
    private val adapter: CardItemAdapter,
    private val instrument: PaymentInstrument,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only mode 0 is a card click, and every other value removes the instrument. An unset
        // onCardClick makes mode 0 do nothing.
        if (mode == 0) {
            adapter.onCardClick?.invoke(v, instrument)
           }else {
            adapter.onRemoveClick(instrument)
        }
    }
}
