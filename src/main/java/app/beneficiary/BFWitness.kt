/*
 * Identifies a witness by first and last name plus an identity document number and type.
 */
package app.beneficiary

data class BFWitness(
        val idNumber: String,
        val idType: String,
        val firstName: String,
        val lastName: String
)
