/*
 * Serializable flag that turns household-ID search on, with an optional label.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class SearchByHouseholdId(
    val searchByHouseholdId: Boolean,
    val searchByHouseholdIdLabel: String? = null,
) {
    constructor() : this(false, null)

    /**
     * Returns the label unchanged, so it is null when unset.
     */
    val householdId: String? get() = searchByHouseholdIdLabel
}
