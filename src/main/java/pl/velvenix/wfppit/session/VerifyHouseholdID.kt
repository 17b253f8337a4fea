package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Only verifyHouseholdID has no default; decoding input without it fails.
 */
@Serializable
data class VerifyHouseholdID(
    val verifyHouseholdID: Boolean,
    val householdIDLabel: String? = null,
    val order: Int? = null,
    val enableToAddNewCollector: Boolean? = false,
    val enableSelectCollector: Boolean? = true,
) {
    val enabled: Boolean get() = verifyHouseholdID

    /** Whether the collector list offers adding a new collector (null: not set, as false). */
    val canAddCollector: Boolean? get() = enableToAddNewCollector
}
