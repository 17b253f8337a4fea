/*
 * Enumerates payment instrument subtypes, each with a wire code and a parent
 * PaymentInstrumentType, and converts them to and from the shared ItemSubType domain enum.
 * describe exposes the code, and the companion lists group entries for filtering. getLabel picks a
 * display name, preferring a per-country custom label from the session config over built-in plural
 * resources. Conversion to ItemSubType keeps only five entries distinct, so most subtypes do not
 * survive a round trip.
 */
package pl.velvenix.wfppit.domain.model

import android.content.Context
import app.describe.Describable
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig

enum class PaymentInstrumentSubType(val code: String, val parentType: PaymentInstrumentType) : Describable<String> {

    BANK_CARD(code = "BANK_CARD", parentType = PaymentInstrumentType.CARD),
    CARD(code = "CARD", parentType = PaymentInstrumentType.CARD),
    IDM(code = "IDM", parentType = PaymentInstrumentType.CARD),
    SIMCARD(code = "SIMCARD", parentType = PaymentInstrumentType.CARD),
    SCOPECARD(code = "SCOPECARD", parentType = PaymentInstrumentType.CARD),
    SCOPECARD_LIGHT(code = "SCOPECARD_LIGHT", parentType = PaymentInstrumentType.CARD),
    VIBES_CARD(code = "VIBES_CARD", parentType = PaymentInstrumentType.CARD),
    PIN(code = "PIN", parentType = PaymentInstrumentType.PIN),
    IDM_PIN(code = "IDM_PIN", parentType = PaymentInstrumentType.PIN),
    SODEXO_CARD(code = "SODEXO_CARD", parentType = PaymentInstrumentType.CARD),
    RTE_VOUCHER(code = "RTE_VOUCHER", parentType = PaymentInstrumentType.VOUCHER),
    HOT_MEAL_VOUCHER(code = "HOT_MEAL_VOUCHER", parentType = PaymentInstrumentType.VOUCHER),
    /**
     * Its code uses a hyphen, so describe yields "E-VOUCHER" rather than the constant name, and
     * name-based lookups will not match the code.
     */
    E_VOUCHER(code = "E-VOUCHER", parentType = PaymentInstrumentType.VOUCHER),

    TOKEN(code = "TOKEN", parentType = PaymentInstrumentType.TOKEN),
    DISBURSEMENT(code = "DISBURSEMENT", parentType = PaymentInstrumentType.DISBURSEMENT),
    VERIFICATION(code = "VERIFICATION", parentType = PaymentInstrumentType.VERIFICATION),
    ;

    companion object {

        val allValues: List<PaymentInstrumentSubType> = values().toList()

        /**
         * Membership is listed by hand rather than derived from parentType, so it also holds the
         * three VOUCHER-parented entries. PIN, IDM_PIN, TOKEN, DISBURSEMENT and VERIFICATION are
         * left out.
         */
        val cardSubTypes: List<PaymentInstrumentSubType> = listOf(
            BANK_CARD,
            CARD,
            IDM,
            SIMCARD,
            SCOPECARD,
            SCOPECARD_LIGHT,
            VIBES_CARD,
            SODEXO_CARD,
            RTE_VOUCHER,
            HOT_MEAL_VOUCHER,
            E_VOUCHER,
        )
        val pinSubTypes: List<PaymentInstrumentSubType> = listOf(
            PIN,
            IDM_PIN,
        )

        val disbursementSubTypes: List<PaymentInstrumentSubType> = listOf(
            DISBURSEMENT,
        )

        val eVoucherSubTypes: List<PaymentInstrumentSubType> = listOf(
            E_VOUCHER,
        )

        fun fromItemSubType(itemSubType: ItemSubType): PaymentInstrumentSubType {
            return when (itemSubType) {
                ItemSubType.BANK_CARD -> BANK_CARD
                ItemSubType.CARD -> CARD
                ItemSubType.SCOPECARD -> SCOPECARD
                ItemSubType.SCOPECARD_LIGHT -> SCOPECARD_LIGHT
                ItemSubType.PIN -> PIN
            }
        }
    }

    override fun describe(): String =
        code

    fun getLabel(context: Context, config: CountrySessionConfig): String {
        // A custom label for this entry is treated as a string resource id and resolved by the
        // getString call at the end. Without one, the when returns a built-in name directly and
        // that lookup is skipped.
        val label = config.configuration.customLabels[this] ?: return when (this) {
            // Quantity 2 selects the plural form, so SIMCARD, for example, gets the plural
            // sim_cards text. DISBURSEMENT and VERIFICATION use plain strings instead.
            BANK_CARD -> context.resources.getQuantityString(R.plurals.bank_cards, 2)
            VIBES_CARD -> context.resources.getQuantityString(R.plurals.vibes_cards, 2)
            SIMCARD -> context.resources.getQuantityString(R.plurals.sim_cards, 2)
            CARD, IDM, E_VOUCHER -> context.resources.getQuantityString(R.plurals.cards, 2)
            SCOPECARD -> context.resources.getQuantityString(R.plurals.scopecards, 2)
            SCOPECARD_LIGHT -> context.resources.getQuantityString(R.plurals.scopecards_light, 2)
            PIN, IDM_PIN -> context.resources.getQuantityString(R.plurals.pins, 2)
            SODEXO_CARD -> context.resources.getQuantityString(R.plurals.sodexo_cards, 2)
            RTE_VOUCHER -> context.resources.getQuantityString(R.plurals.rte_vouchers, 2)
            HOT_MEAL_VOUCHER -> context.resources.getQuantityString(R.plurals.hot_meal_vouchers, 2)
            TOKEN -> context.resources.getQuantityString(R.plurals.tokens, 2)
            DISBURSEMENT -> context.getString(R.string.disbursement)
            VERIFICATION -> context.getString(R.string.verification)
        }
        return context.getString(label)
    }

    /**
     * Entries with no matching ItemSubType collapse to CARD, so the conversion loses information.
     * For example, SIMCARD maps to ItemSubType.CARD, and fromItemSubType turns that back into
     * CARD, not SIMCARD.
     */
    fun toDomainEnum(): ItemSubType =
        when (this) {
            BANK_CARD -> ItemSubType.BANK_CARD
            CARD -> ItemSubType.CARD
            SCOPECARD -> ItemSubType.SCOPECARD
            SCOPECARD_LIGHT -> ItemSubType.SCOPECARD_LIGHT
            PIN -> ItemSubType.PIN
            IDM_PIN,
            VIBES_CARD,
            IDM,
            SODEXO_CARD,
            RTE_VOUCHER,
            HOT_MEAL_VOUCHER,
            E_VOUCHER,
            SIMCARD,
            TOKEN,
            DISBURSEMENT,
            VERIFICATION -> ItemSubType.CARD
        }
}
