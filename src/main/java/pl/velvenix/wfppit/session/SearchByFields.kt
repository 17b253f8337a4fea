/*
 * Serializable field-search configuration nesting optional name, phone and household-id settings
 * beside its own flag, label and order; any nested block left out decodes as null.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class SearchByFields(
    val searchByFields: Boolean,
    val searchByFieldsLabel: Int? = null,
    val order: Int? = null,
    val searchByBeneficiaryName: SearchByBeneficiaryName? = null,
    val searchByBeneficiaryPhoneNumber: SearchByBeneficiaryPhoneNumber? = null,
    val searchByHouseholdId: SearchByHouseholdId? = null,
) {
    /**
     * Same value as the stored flag.
     */
    val enabled: Boolean get() = searchByFields
    /**
     * Aliases return the nested blocks unchanged, null when absent.
     */
    val beneficiaryName: SearchByBeneficiaryName? get() = searchByBeneficiaryName
    val householdIdSimpleConfiguration: SearchByHouseholdId? get() = searchByHouseholdId
}
