/*
 * Serializable record of a witness's identity document and name, with an optional id defaulting to
 * null.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Witness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
    val id: Int? = null
) {
    /**
     * Secondary constructor taking id first; it forwards to the primary order with id last.
     */
    constructor(
        id: Int?,
        idNumber: String,
        idType: String,
        firstName: String,
        lastName: String
    ) : this (
        idNumber, idType, firstName, lastName, id
    )

}
