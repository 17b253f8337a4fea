/*
 * Flattens a beneficiary and one household's id, name and optional real id into a single record.
 */
package app.data.entities

data class BeneficiaryEntity(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String?,
    val idNumber: String?,
    val idType: String?
) {
    /**
     * Wraps only the id string.
     */
    data class BeneficiaryId(val id: String)
}
