/*
 * Serializable settings for household-name verification: a required on/off flag, optional integer
 * labels and order, and a scanning type that defaults to TEXT when absent.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class VerifyHouseholdName(
    val verifyHouseholdName: Boolean,
    val householdNameLabel: Int? = null,
    val householdNameTileLabel: Int? = null,
    val order: Int? = null,
    val scanningType: BeneficiaryIdentificationScanningType? = BeneficiaryIdentificationScanningType.TEXT,
) {
    /**
     * Mirrors verifyHouseholdName, so it is true exactly when that flag is true.
     */
    val enabled: Boolean get() = verifyHouseholdName
}
