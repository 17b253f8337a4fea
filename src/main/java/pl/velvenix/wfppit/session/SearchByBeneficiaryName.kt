/*
 * Serializable name-search settings; only the leading flag lacks a default, so decoding requires
 * it.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class SearchByBeneficiaryName(
    val searchByBeneficiaryName: Boolean,
    val searchByNameLabel: Int? = null,
    val hideHouseholdNameDuplicates: Boolean = false,
) {
    /**
     * Reads the same stored flag.
     */
    val enabled: Boolean get() = searchByBeneficiaryName
}
