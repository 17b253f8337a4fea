/*
 * Describes a witness by identity document and name, with nullable database ids.
 */
package app.data.entities

data class WitnessEntity(
    val id: Int?,
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
    val witnessDistributionId: Int?,
) {
    /**
     * Builds a witness with no id or distribution link yet, leaving both null.
     */
    constructor(idNumber: String, idType: String, firstName: String, lastName: String) : this(
        id = null,
        witnessDistributionId = null,
        idNumber = idNumber,
        idType = idType,
        firstName = firstName,
        lastName = lastName
    )
}
