/*
 * Enumerates top-level payment instrument categories with lowercase codes, which describe returns,
 * and maps domain ItemType values onto them.
 */
package pl.velvenix.wfppit.domain.model

import app.describe.Describable
import pl.velvenix.domain.common.types.ItemType

enum class PaymentInstrumentType(val code: String) : Describable<String> {
    CARD(code = "card"),
    PIN(code = "pin"),
    VOUCHER(code = "voucher"),

    TOKEN(code = "token"),
    DISBURSEMENT(code = "disbursement"),
    VERIFICATION(code = "verification"),
    ;

    companion object {
        /**
         * Every listed ItemType maps to CARD. With no else branch, adding an ItemType constant
         * requires a branch here.
         */
        fun fromItemType(itemType: ItemType): PaymentInstrumentType =
            when (itemType) {
                ItemType.BANK_CARDS_AND_PINS -> CARD
                ItemType.VIBES_CARDS -> CARD
                ItemType.SCOPECARD -> CARD
                ItemType.SCOPECARD_LIGHT -> CARD
            }
    }

    override fun describe(): String =
        code
}
