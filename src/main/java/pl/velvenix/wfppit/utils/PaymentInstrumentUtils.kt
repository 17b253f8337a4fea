package pl.velvenix.wfppit.utils

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * Null quantity falls back to 1, so the singular plural form is used. VERIFICATION and
 * DISBURSEMENT ignore quantity. Because this `when` is an expression over the enum plus null,
 * adding a subtype fails compilation until it is mapped here.
 */
fun getSubTypeText(context: Context, paymentInstrumentSubType: PaymentInstrumentSubType?, quantity: Int?): String = when (paymentInstrumentSubType) {
    PaymentInstrumentSubType.BANK_DEBIT -> context.resources.getQuantityString(R.plurals.bank_cards, quantity ?: 1)
    PaymentInstrumentSubType.FOOD_CARD, PaymentInstrumentSubType.CULTURE_CARD, PaymentInstrumentSubType.CARAM -> context.resources.getQuantityString(R.plurals.cards, quantity ?: 1)
    PaymentInstrumentSubType.SIM_CARD -> context.resources.getQuantityString(R.plurals.sim_cards, quantity ?: 1)
    PaymentInstrumentSubType.SCOPECARDS -> context.resources.getQuantityString(R.plurals.scopecards, quantity ?: 1)
    PaymentInstrumentSubType.SCOPECARDS_LIGHT -> context.resources.getQuantityString(R.plurals.scopecards_light, quantity ?: 1)
    PaymentInstrumentSubType.VIBESCARDS -> context.resources.getQuantityString(R.plurals.vibes_cards, quantity ?: 1)
    // Both transport variants share one plural resource.
    PaymentInstrumentSubType.TRANSPORT_CARD, PaymentInstrumentSubType.TRANSPORT_CARD_LIGHT -> context.resources.getQuantityString(R.plurals.pins, quantity ?: 1)
    PaymentInstrumentSubType.SODEXO -> context.resources.getQuantityString(R.plurals.sodexo_cards, quantity ?: 1)
    PaymentInstrumentSubType.RTEVOUCHERS -> context.resources.getQuantityString(R.plurals.rte_vouchers, quantity ?: 1)
    PaymentInstrumentSubType.HOT_MEAL_VOUCHERS -> context.resources.getQuantityString(R.plurals.hot_meal_voucher_sheets, quantity ?: 1)
    PaymentInstrumentSubType.THREE_S_LIGHT -> context.resources.getQuantityString(R.plurals.tokens, quantity ?: 1)
    PaymentInstrumentSubType.VERIFICATION -> context.getString(R.string.verification)
    PaymentInstrumentSubType.DISBURSEMENT -> context.getString(R.string.disbursement)
    null -> context.getString(R.string.no_type)
}

fun setSubTypeText(View: TextView, paymentInstrumentSubType: PaymentInstrumentSubType?, quantity: Int?) {
    val text = getSubTypeText(View.context, paymentInstrumentSubType, quantity)
    View.text = text
}

/**
 * `text` is a string resource id. Passing 0 for the other sides clears any end, top or bottom
 * drawable, and the start icon replaces the previous one.
 */
fun showAcceptedStatus(View: TextView, text: Int) {
    View.text = View.context.getString(text)
    View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_accepted_24dp, 0, 0, 0)
    View.setTextColor(ContextCompat.getColor(View.context, R.color.buttonGreen))
}

fun showPendingStatus(View: TextView, text: Int) {
    View.text = View.context.getString(text)
    View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pending_24dp, 0, 0, 0)
    View.setTextColor(ContextCompat.getColor(View.context, R.color.buttonOrange))
}

fun showDeniedStatus(View: TextView, text: Int) {
    View.text = View.context.getString(text)
    View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_denied_24dp, 0, 0, 0)
    View.setTextColor(ContextCompat.getColor(View.context, R.color.buttonRed))
}

/**
 * An id of 0 removes all compound drawables from the view.
 */
fun setStartDrawable(View: TextView, id: Int) {
    View.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
}
