package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * Every variant carries the same four nullable fields, so callers distinguish outcomes only by
 * subtype.
 */
sealed class BeneficiaryAdditionalInfo(val firstName: String? = null, val middleName: String? = null, val lastName: String? = null, val cardNumber: String? = null) {
    class Found(firstName: String?, middleName: String?, lastName: String?, cardNumber: String?): BeneficiaryAdditionalInfo(firstName, middleName, lastName, cardNumber)
    class Failed(firstName: String?, middleName: String?, lastName: String?, cardNumber: String?): BeneficiaryAdditionalInfo(firstName, middleName, lastName, cardNumber)
    class NoPiDuringEventStatus(firstName: String?, middleName: String?, lastName: String?, cardNumber: String?): BeneficiaryAdditionalInfo(firstName, middleName, lastName, cardNumber)
}
