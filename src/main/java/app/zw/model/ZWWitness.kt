/*
 * Identifies a witness by ID number and type, and by first and last name.
 */
package app.zw.model

data class ZWWitness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
