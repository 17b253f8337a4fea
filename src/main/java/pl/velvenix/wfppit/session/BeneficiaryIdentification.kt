/*
 * Serializable settings for identifying a beneficiary, with a default for every field; the getters
 * below compute nothing and only expose the same values under other names.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class BeneficiaryIdentification(
   val beneficiaryIdentificationScanningType: BeneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.CAMERA,
   val identificationKeyboardType: Int = 1,
   val manualIdentificationRegex: String = "[a-zA-Z0-9]*",
   val additionalBarcodeValidationRegexp: String? = null
) {
    val scanningType: BeneficiaryIdentificationScanningType get() = beneficiaryIdentificationScanningType
    /**
     * Returns this same instance, so reads through it see identical values.
     */
    val scanning: BeneficiaryIdentification get() = this
    /**
     * These three read the manual regex, whose default also matches an empty string.
     */
    val inputFormat: String get() = manualIdentificationRegex
    val pattern: String get() = manualIdentificationRegex
    val format: String get() = manualIdentificationRegex
    val inputType: Int get() = identificationKeyboardType
}
