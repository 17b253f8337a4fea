/*
 * Outcomes of a beneficiary lookup as three subclasses that differ only by type. Each carries the
 * same four nullable values: card number, card office name, PIN number and PIN office name.
 * Callers tell outcomes apart with `is` checks.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * Every subclass passes all four values explicitly, so these null defaults only apply to direct
 * base-class calls.
 */
sealed class BeneficiaryAdditionalInfo(val cardNumber: String? = null, val cardOfficeName: String? = null, val pinNumber: String? = null, val pinOfficeName: String? = null) {
    class Found(cardNumber: String?, cardOfficeName: String?, pinNumber: String?, pinOfficeName: String?): BeneficiaryAdditionalInfo(cardNumber, cardOfficeName, pinNumber, pinOfficeName)
    class Failed(cardNumber: String?, cardOfficeName: String?, pinNumber: String?, pinOfficeName: String?): BeneficiaryAdditionalInfo(cardNumber, cardOfficeName, pinNumber, pinOfficeName)
    class NoPiDuringEventStatus(cardNumber: String?, cardOfficeName: String?, pinNumber: String?, pinOfficeName: String?): BeneficiaryAdditionalInfo(cardNumber, cardOfficeName, pinNumber, pinOfficeName)
}
