/*
 * Turns a payment instrument subtype and count into display text, and styles status labels on
 * TextViews. getSubTypeText picks a plural resource per subtype so that the count chooses the
 * grammatical form, and setSubTypeText and the TextView extension write that text into a view. The
 * show*Status helpers each set the text, a leading icon and a colour together, and they replace
 * any compound drawables already there. The PaymentInstrumentUtils object forwards to the same
 * top-level functions.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * The when is an exhaustive expression over the enum plus null, so adding a subtype fails
 * compilation until it is mapped.
 */
fun getSubTypeText(context: Context, paymentInstrumentSubType: PaymentInstrumentSubType?, quantity: Int?): String = when (paymentInstrumentSubType) {
    // A null quantity counts as 1; quantity 3 picks whichever plural form the current locale
    // assigns to 3.
    PaymentInstrumentSubType.BANK_CARD -> context.resources.getQuantityString(R.plurals.bank_cards, quantity ?: 1)
    // These three subtypes share the generic cards wording.
    PaymentInstrumentSubType.CARD, PaymentInstrumentSubType.IDM, PaymentInstrumentSubType.E_VOUCHER -> context.resources.getQuantityString(R.plurals.cards, quantity ?: 1)
    PaymentInstrumentSubType.SIMCARD -> context.resources.getQuantityString(R.plurals.sim_cards, quantity ?: 1)
    PaymentInstrumentSubType.SCOPECARD -> context.resources.getQuantityString(R.plurals.scopecards, quantity ?: 1)
    PaymentInstrumentSubType.SCOPECARD_LIGHT -> context.resources.getQuantityString(R.plurals.scopecards_light, quantity ?: 1)
    PaymentInstrumentSubType.VIBES_CARD -> context.resources.getQuantityString(R.plurals.vibes_cards, quantity ?: 1)
    // Both PIN subtypes share one plural resource.
    PaymentInstrumentSubType.PIN, PaymentInstrumentSubType.IDM_PIN -> context.resources.getQuantityString(R.plurals.pins, quantity ?: 1)
    PaymentInstrumentSubType.SODEXO_CARD -> context.resources.getQuantityString(R.plurals.sodexo_cards, quantity ?: 1)
    PaymentInstrumentSubType.RTE_VOUCHER -> context.resources.getQuantityString(R.plurals.rte_vouchers, quantity ?: 1)
    PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> context.resources.getQuantityString(R.plurals.hot_meal_voucher_sheets, quantity ?: 1)
    PaymentInstrumentSubType.TOKEN -> context.resources.getQuantityString(R.plurals.tokens, quantity ?: 1)
    // These two subtypes ignore quantity and use a fixed string.
    PaymentInstrumentSubType.VERIFICATION -> context.getString(R.string.verification)
    PaymentInstrumentSubType.DISBURSEMENT -> context.getString(R.string.disbursement)
    // A missing subtype gets fixed placeholder text instead of throwing.
    null -> context.getString(R.string.no_type)
}

/**
 * The parameter named View shadows the class name; inside the function it is the TextView
 * instance.
 */
fun setSubTypeText(View: TextView, paymentInstrumentSubType: PaymentInstrumentSubType?, quantity: Int?) {
    val text = getSubTypeText(View.context, paymentInstrumentSubType, quantity)
    View.text = text
}

/** The same text set on this view, the form the box rows and box screens call. */
@JvmName("setSubTypeTextOn")
fun TextView.setSubTypeText(paymentInstrumentSubType: PaymentInstrumentSubType?, quantity: Int?) =
    setSubTypeText(this, paymentInstrumentSubType, quantity)

/**
 * text is a string resource id, not literal text, and an id that is not a resource makes getString
 * throw Resources.NotFoundException.
 */
fun showAcceptedStatus(View: TextView, text: Int) {
    View.text = View.context.getString(text)
    // The zeros clear the top, end and bottom drawables, leaving only the start icon.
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
 * Sets only the icon, leaving text and colour alone; an id of 0 removes the start icon.
 */
fun setStartDrawable(View: TextView, id: Int) {
    View.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
}

/**
 * The same functions for callers that name them through PaymentInstrumentUtils.
 */
object PaymentInstrumentUtils {
    fun getSubTypeText(context: Context, paymentInstrumentSubType: PaymentInstrumentSubType?, quantity: Int?): String =
        pl.velvenix.wfppit.utils.getSubTypeText(context, paymentInstrumentSubType, quantity)

    fun setSubTypeText(view: TextView, paymentInstrumentSubType: PaymentInstrumentSubType?, quantity: Int?) =
        pl.velvenix.wfppit.utils.setSubTypeText(view, paymentInstrumentSubType, quantity)

    fun showAcceptedStatus(view: TextView, text: Int) = pl.velvenix.wfppit.utils.showAcceptedStatus(view, text)

    fun showPendingStatus(view: TextView, text: Int) = pl.velvenix.wfppit.utils.showPendingStatus(view, text)

    fun showDeniedStatus(view: TextView, text: Int) = pl.velvenix.wfppit.utils.showDeniedStatus(view, text)
}
