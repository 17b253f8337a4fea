/*
 * Carries the pre-assigned PI verification settings, decoded through kotlinx.serialization. Only
 * verifyPreAssignedPI must be present, and the other fields take their defaults when absent. The
 * getters below have no backing fields, so they add no serialized keys and only re-read the stored
 * values.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPreAssignedPI(
    val verifyPreAssignedPI: Boolean,
    val photoMatch: Boolean = false,
    val beneficiaryIdentifierField: String? = null,
    val cardInformationTemplate: List<CardInformation>? = null,
    val cardInformationShowFullNumber: Boolean = false,
) {
    // The names the distribution screens read these settings under.
    val enabled: Boolean get() = verifyPreAssignedPI
    /**
     * Reads the same flag as enabled, so household matching cannot be switched apart from
     * verification.
     */
    val householdMatchRequired: Boolean get() = verifyPreAssignedPI
    val photoMatchEnabled: Boolean get() = photoMatch
    val distributeButtonEnabled: Boolean get() = photoMatch
    /**
     * Inverted, so the default false for cardInformationShowFullNumber leaves masking on.
     */
    val maskCardNumber: Boolean get() = !cardInformationShowFullNumber
    val maskedCardNumber: Boolean get() = maskCardNumber
    /**
     * All seven list aliases return the same template list, or null when it was absent.
     */
    val showCardNumber: List<CardInformation>? get() = cardInformationTemplate
    val showSerialNumber: List<CardInformation>? get() = cardInformationTemplate
    val title: List<CardInformation>? get() = cardInformationTemplate
    val displayOptions: List<CardInformation>? get() = cardInformationTemplate
    val fields: List<CardInformation>? get() = cardInformationTemplate
    val cardInformation: List<CardInformation>? get() = cardInformationTemplate
    val cardFields: List<CardInformation>? get() = cardInformationTemplate
    /**
     * These three follow the show-full-number flag directly, the opposite of maskCardNumber.
     */
    val subtitle: Boolean get() = cardInformationShowFullNumber
    val statusOptions: Boolean get() = cardInformationShowFullNumber
    val showCardDetails: Boolean get() = cardInformationShowFullNumber
}
