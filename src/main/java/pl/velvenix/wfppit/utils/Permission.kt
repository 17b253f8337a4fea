/*
 * Enumerates permissions, pairing each with a dotted code string, a PermissionCategory and the one
 * PaymentInstrumentSubType it applies to. The code is private and reaches callers only through
 * describe(), so code that needs the text goes through Describable. Category and subtype are
 * public, letting callers group permissions by action or by instrument kind.
 */
package pl.velvenix.wfppit.utils

import app.describe.Describable
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * supportedSubTypes holds a single subtype per constant, so covering several instrument kinds with
 * one action takes one constant per kind, as the separate SRF entries for each subtype show.
 */
enum class Permission(
    private val code: String,
    val category: PermissionCategory,
    val supportedSubTypes: PaymentInstrumentSubType
) : Describable<String> {
    /**
     * Every code starts with a prefix shared by all entries of the same subtype, e.g. Tokens.SRF
     * and Tokens.ATO both have subtype TOKEN.
     */
    TOKENS_SRF("Tokens.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.TOKEN),
    TOKENS_ATO("Tokens.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.TOKEN),

    SCL_SRF("SCL.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.SCOPECARD_LIGHT),
    SCL_ATO("SCL.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.SCOPECARD_LIGHT),
    SCL_DISTRIBUTE("SCL.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.SCOPECARD_LIGHT),
    SCL_CANCEL_DISTRIBUTION(
        "SCL.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.SCOPECARD_LIGHT
    ),

    SCOPECARD_SRF("Scopecard.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.SCOPECARD),
    SCOPECARD_ATO("Scopecard.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.SCOPECARD),
    SCOPECARD_DISTRIBUTE("Scopecard.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.SCOPECARD),
    SCOPECARD_CANCEL_DISTRIBUTION(
        "Scopecard.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.SCOPECARD
    ),

    /**
     * The PIN distribution, PIN cancel distribution, eligibility check and report-as-lost
     * categories appear only on bank card entries.
     */
    BANK_CARDS_SRF("BankCards.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.BANK_CARD),
    BANK_CARDS_ATO("BankCards.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.BANK_CARD),
    BANK_CARDS_CANCEL_DISTRIBUTION(
        "BankCards.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.BANK_CARD
    ),
    BANK_CARDS_DISTRIBUTE("BankCards.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.BANK_CARD),
    BANK_CARDS_FINAL_CHECK("BankCards.FinalCheck", PermissionCategory.FINAL_CHECK, PaymentInstrumentSubType.BANK_CARD),
    BANK_CARDS_PIN_DISTRIBUTE(
        "BankCards.PINDistribute",
        PermissionCategory.PIN_DISTRIBUTION,
        PaymentInstrumentSubType.BANK_CARD
    ),
    BANK_CARDS_PIN_CANCEL_DISTRIBUTION(
        "BankCards.PINCancelDistribution",
        PermissionCategory.PIN_CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.BANK_CARD
    ),

    BANK_CARDS_ELIGIBILITY_CHECK(
        "BankCards.EligibilityCheck",
        PermissionCategory.ELIGIBILITY_CHECK,
        PaymentInstrumentSubType.BANK_CARD
    ),

    BANK_CARDS_REPORT_AS_LOST(
        "BankCards.ReportAsLost",
        PermissionCategory.REPORT_AS_LOST,
        PaymentInstrumentSubType.BANK_CARD
    ),

    VIBES_SRF("Vibes.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.VIBES_CARD),
    VIBES_ATO("Vibes.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.VIBES_CARD),
    VIBES_DISTRIBUTE("Vibes.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.VIBES_CARD),
    VIBES_CANCEL_DISTRIBUTION(
        "Vibes.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.VIBES_CARD
    ),
    /**
     * This entry describes as Vibes.FinalCheck and has category FINAL_CHECK, the same as
     * BANK_CARDS_FINAL_CHECK, so filtering by that category returns both.
     */
    VIBES_CANCEL_FINAL_CHECK("Vibes.FinalCheck", PermissionCategory.FINAL_CHECK, PaymentInstrumentSubType.VIBES_CARD),

    /**
     * This is the only entry with category VERIFICATION and subtype VERIFICATION.
     */
    VERIFICATION_VERIFY(
        "Verification.Verify",
        PermissionCategory.VERIFICATION,
        PaymentInstrumentSubType.VERIFICATION
    ),

    VOUCHERS_SRF("Vouchers.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.E_VOUCHER),
    VOUCHERS_ATO("Vouchers.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.E_VOUCHER),
    VOUCHERS_DISTRIBUTE("Vouchers.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.E_VOUCHER),
    VOUCHERS_CANCEL_DISTRIBUTION(
        "Vouchers.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.E_VOUCHER
    ),

    /**
     * SIM cards are the only subtype with a PHONE_NUMBER_UPDATE permission.
     */
    SIM_CARDS_DISTRIBUTE("SIMCards.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.SIMCARD),
    SIM_CARDS_CANCEL_DISTRIBUTION(
        "SIMCards.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.SIMCARD
    ),
    SIM_CARDS_ATO("SIMCards.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.SIMCARD),
    SIM_CARDS_SRF("SIMCards.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.SIMCARD),
    SIM_CARDS_PHONE_NUMBER_UPDATE(
        "SIMCards.PhoneNumberUpdate",
        PermissionCategory.PHONE_NUMBER_UPDATE,
        PaymentInstrumentSubType.SIMCARD
    ),

    /**
     * This entry and FOOD_LNS_DISTRIBUTION share both category and subtype, so a lookup by that
     * pair matches two constants and only the code tells them apart.
     */
    FOOD_DISTRIBUTION_DISTRIBUTION(
        "FoodDistribution.Distribution",
        PermissionCategory.FOOD_DISTRIBUTION,
        PaymentInstrumentSubType.DISBURSEMENT
    ),
    FOOD_LNS_DISTRIBUTION(
        "FoodDistribution.LnsDistribution",
        PermissionCategory.FOOD_DISTRIBUTION,
        PaymentInstrumentSubType.DISBURSEMENT
    ),
    FOOD_DISTRIBUTION_FINAL_CHECK(
        "FoodDistribution.FinalCheck",
        PermissionCategory.FOOD_DISTRIBUTION_FINAL_CHECK,
        PaymentInstrumentSubType.DISBURSEMENT
    ),
    /**
     * Its code ends in OfflineDistributionManager, which differs from the constant name;
     * describe() returns the code.
     */
    FOOD_DISTRIBUTION_MANAGER(
        "FoodDistribution.OfflineDistributionManager",
        PermissionCategory.FOOD_DISTRIBUTION_DISTRIBUTION_MANAGER,
        PaymentInstrumentSubType.DISBURSEMENT
    );

    /**
     * Returns the dotted code, not the enum name: SCL_CANCEL_DISTRIBUTION describes as
     * SCL.CancelDistribution, while name and valueOf still use the constant name.
     */
    override fun describe(): String = code
}
