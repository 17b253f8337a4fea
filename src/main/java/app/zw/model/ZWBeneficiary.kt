/*
 * Beneficiary record with an optional first name, identity document fields and household
 * memberships, with name stored beside its parts.
 */
package app.zw.model

data class ZWBeneficiary(
        val id: String,
        val firstName: String?,
        val lastName: String,
        val name: String,
        val householdId: String,
        val householdName: String,
        val idNumber: String?,
        val idType: String?,
        val householdMembership: List<ZWHouseholdMembership>?
) {
    /**
     * Builds name from the parts. A null firstName becomes empty and the result is trimmed, so "A"
     * and "B" give "A B", and null and "B" give "B".
     */
    constructor(id: String,
                firstName: String?,
                lastName: String,
                householdId: String,
                householdName: String,
                idNumber: String?,
                idType: String?,
                householdMembership: List<ZWHouseholdMembership>?
    ) : this(id, firstName, lastName, ("${firstName?:""} $lastName").trim(), householdId, householdName, idNumber, idType, householdMembership)
}
